// Stand-in for the UI toolkit's MutableState under the name SnapshotState (one chain: MutableState <- ValueState <- MutableStateHolder <- MutableStateRef <- MutableValueState <- SnapshotState <- PolicyState).
package unnamed;

public interface SnapshotState extends MutableValueState {
}
