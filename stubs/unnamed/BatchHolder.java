// Stand-in for a UI toolkit holder of a pending batch request.
package unnamed;

public class BatchHolder {
    public BatchRequest pending;
}
