package unnamed;

/**
 * Passes results to the delegate unchanged but reports its own context instead of the delegate's.
 */
public final class DelegatingObserver implements Continuation, CoroutineStackFrame {
    public final Continuation delegate;
    public final Kind context;

    public DelegatingObserver(Continuation continuation, Kind context) {
        this.delegate = continuation;
        this.context = context;
    }

    /**
     * The delegate is exposed as the caller frame only if it is a CoroutineStackFrame; otherwise
     * null ends the chain.
     */
    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation continuation = this.delegate;
        if (continuation instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation;
        }
        return null;
    }

    @Override
    public final Kind getContext() {
        return this.context;
    }

    @Override
    public final void resumeWith(Object result) {
        this.delegate.resumeWith(result);
    }
}
