// Stand-in for the UI toolkit's state reader lambda of snapshotFlow.
package unnamed;

public class StateReader {
    public StateReader(MutableStateRef state, byte kind) {
    }
}
