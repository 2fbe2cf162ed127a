/*
 * Stores the value a suspended call resumes with, sets the sign bit of label, and hands itself to
 * Coroutines.resume to continue.
 */
package unnamed;

public final class ComposeCoroutine extends ManagedNode {

    public ResumeTarget target;

    public Object result;

    public int label;

    public ComposeCoroutine(ContinuationFrame continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return Coroutines.resume(null, this);
    }
}
