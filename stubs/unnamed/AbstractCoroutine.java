// Stand-in for kotlinx.coroutines.JobSupport as the base of CancellableTask, with the member names CancellableTask uses.
package unnamed;

public abstract class AbstractCoroutine extends JobSupport implements Job, Kind {
    /**
     * Ignores active; kotlinx's JobSupport starts inactive when it is false.
     */
    public AbstractCoroutine(boolean active) {
    }

    public final void initParentJob(Job parent) {
    }

    public final Object tryResumeState(Object proposedUpdate) {
        return null;
    }

    public void completeResume(Object state) {
    }

    public String debugName() {
        return getClass().getSimpleName();
    }

    public void onCompletionResult(Object state) {
    }

    public void onCancelling(Throwable cause) {
    }

    public String cancellationMessage() {
        return "Job was cancelled";
    }
}
