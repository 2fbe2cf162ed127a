// Stand-in for the UI toolkit's MutableState under the name MutableValueState (one chain: MutableState <- ValueState <- MutableStateHolder <- MutableStateRef <- MutableValueState <- SnapshotState <- PolicyState).
package unnamed;

public interface MutableValueState extends MutableStateRef {
}
