// Stand-in for kotlinx.coroutines' ResumeUndispatchedRunnable (kind byte selects the variant).
package unnamed;

public final class DispatchRunnable implements Runnable {
    public DispatchRunnable(ExecutorDispatcherBase dispatcher, ResumableContinuation continuation, byte kind) {
    }

    @Override
    public void run() {
    }
}
