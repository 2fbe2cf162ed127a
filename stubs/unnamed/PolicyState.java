// Stand-in for the UI toolkit's SnapshotMutableState (end of the MutableState name chain; ParcelableMutableState implements it).
package unnamed;

public interface PolicyState extends SnapshotState, SelectionDragObserver {
    SnapshotRecord getHead();

    void setHead(SnapshotRecord record);

    SnapshotRecord merge(SnapshotRecord previous, SnapshotRecord current, SnapshotRecord applied);

    SnapshotMutationPolicy getPolicy();
}
