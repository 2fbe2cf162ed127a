// Stand-in for a kotlinx CancellableContinuation seen through its tryResume state machine.
package unnamed;

public class CompletableState {
    public Object currentState() {
        return null;
    }

    public Object tryComplete(Object state, Object value) {
        return null;
    }
}
