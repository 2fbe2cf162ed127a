// Stand-in for kotlinx.coroutines.CancellableContinuation as the executor dispatcher uses it.
package unnamed;

public class ResumableContinuation implements Continuation {
    public Kind context;

    public void onCancellation(Object handler) {
    }
}
