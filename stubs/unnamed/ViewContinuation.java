// Stand-in for the UI toolkit's CancellableContinuation of a bring-into-view request.
package unnamed;

public class ViewContinuation {
    public void resume(Object value) {
    }

    public void cancel(Throwable cause) {
    }
}
