// Stand-in for kotlinx.coroutines.internal.ScopeCoroutine (base of ResumeOnce).
package unnamed;

public abstract class ScopedTask implements Continuation {
    public final TaskContext context;
    public final TaskContinuation delegate;

    public ScopedTask(TaskContext context, TaskContinuation delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    public void resumeOnce(Object result) {
    }

    /**
     * Does nothing; kotlinx's scope coroutine passes the result to its delegate.
     */
    @Override
    public void resumeWith(Object result) {
    }
}
