// Stand-in for the UI toolkit's MutableState under the name co1 (one chain: MutableState <- ValueState <- MutableStateHolder <- MutableStateRef <- MutableValueState <- SnapshotState <- co1 <- at0 <- PolicyState).
package unnamed;

public interface co1 extends SnapshotState, SelectionDragObserver {
}
