// Stand-in for the UI toolkit's MutableState under the name at0 (one chain: MutableState <- ValueState <- MutableStateHolder <- MutableStateRef <- MutableValueState <- SnapshotState <- co1 <- at0 <- PolicyState).
package unnamed;

public interface at0 extends co1 {
}
