// Stand-in for the UI toolkit's StateObjectImpl.
package unnamed;

public abstract class SnapshotStateObject {
    public SnapshotStateObject() {
    }
}
