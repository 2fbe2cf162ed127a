// Stand-in for a UI toolkit batch request (progress, tag, style).
package unnamed;

public class BatchRequest {
    public BatchRequest(ProgressSource progress, TagSpec tag, StyleSpec style) {
    }
}
