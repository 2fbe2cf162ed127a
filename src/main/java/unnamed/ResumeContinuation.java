/*
 * A continuation that, on resume, stores the result, sets the top bit of label and hands itself to
 * ContinuationHelper.resumeWith to continue.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ResumeContinuation extends ManagedNode {
    public CallTarget target;
    public Function1 block;
    public Object result;
    public int label;

    public ResumeContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption
        this.label |= 0x80000000;
        return ContinuationHelper.resumeWith(null, 0L, null, this);
    }
}
