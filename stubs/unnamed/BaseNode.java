// Stand-in for kotlin.coroutines.jvm.internal.BaseContinuationImpl (the context is read through getScope).
package unnamed;

public abstract class BaseNode implements Continuation {
    public final ContinuationFrame completion;

    public BaseNode(ContinuationFrame completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public Scope getScope() {
        return null;
    }

    @Override
    public Kind getContext() {
        return getScope();
    }

    /**
     * Empty here; Kotlin's version runs invokeSuspend, then resumes completion.
     */
    @Override
    public void resumeWith(Object result) {
    }

    public void releaseIntercepted() {
    }
}
