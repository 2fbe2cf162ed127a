// Stand-in for the UI toolkit's snapshotFlow source reader lambda.
package unnamed;

public class SourceReader {
    public SourceReader(ObservedSource source, int kind) {
    }
}
