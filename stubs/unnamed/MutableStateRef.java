// Stand-in for the UI toolkit's MutableState under the name MutableStateRef (one chain: MutableState <- ValueState <- MutableStateHolder <- MutableStateRef <- MutableValueState <- SnapshotState <- PolicyState).
package unnamed;

public interface MutableStateRef extends MutableStateHolder {
}
