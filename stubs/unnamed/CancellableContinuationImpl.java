// Stand-in for kotlinx.coroutines.CancellableContinuationImpl (mode, delegate) as the suspend lambdas use it.
package unnamed;

import kotlin.jvm.functions.Function1;

public class CancellableContinuationImpl implements ResultCallback {
    public CancellableContinuationImpl(int resumeMode, Continuation delegate) {
    }

    public void initCancellability() {
    }

    public void invokeOnCancellation(Function1 handler) {
    }

    public Object awaitResult() {
        return null;
    }

    public Object getResult() {
        return null;
    }

    /**
     * Does nothing here, while kotlinx's version resumes the delegate.
     */
    public void resume(Object value) {
    }

    public void cancel(Throwable cause) {
    }
}
