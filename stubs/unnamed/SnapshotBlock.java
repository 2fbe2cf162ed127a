// Stand-in for the UI toolkit's snapshotFlow block.
package unnamed;

public class SnapshotBlock {
    public SnapshotBlock(Object reader, Continuation continuation) {
    }
}
