// Stand-in for the UI toolkit's MutableState under the name MutableStateHolder (one chain: MutableState <- ValueState <- MutableStateHolder <- MutableStateRef <- MutableValueState <- SnapshotState <- PolicyState).
package unnamed;

public interface MutableStateHolder extends ValueState {
}
