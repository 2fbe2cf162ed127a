// Stand-in for the UI toolkit's snapshotFlow.
package unnamed;

public class SnapshotFlow {
    public SnapshotFlow(StateReader reader, Continuation continuation) {
    }
}
