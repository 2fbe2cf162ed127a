/*
 * Continuation that resumes collection from a FlowSource. invokeSuspend stores the resumed result,
 * marks the label and calls collect again, passing itself as the continuation.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

public final class CoroutineContinuation extends ManagedNode {
    public DisposableHandle disposable;
    public Object result;
    public int label;
    public final FlowSource source;

    public CoroutineContinuation(FlowSource source, ManagedNode completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags the continuation as resumed
        this.label |= 0x80000000;
        return this.source.collect(null, this);
    }
}
