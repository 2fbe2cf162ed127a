// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda (create takes the completion first, as the lambdas here override it).
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class SuspendLambda extends BaseNode implements ActionDataType {
    public final int arity;

    public SuspendLambda(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    public Continuation create(Continuation completion, Object value) {
        // Returns null, whereas Kotlin's BaseContinuationImpl.create throws
        // UnsupportedOperationException unless overridden.
        return null;
    }

    /** create as the lambdas that name their completion ActionDataType override it. */
    public Continuation create(ActionDataType completion, Object value) {
        return create((Continuation) completion, value);
    }

    /**
     * As BaseContinuationImpl.resumeWith: runs the body on with the result it waited for; once it
     * finishes (with a value or a failure) its completion is resumed with that outcome.
     */
    @Override
    public void resumeWith(Object result) {
        // Unlike Kotlin's loop, this resumes the completion recursively and never releases the
        // intercepted continuation.
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return;
            }
        } catch (Throwable failure) {
            outcome = ResultKt.createFailure(failure);
        }
        if (completion instanceof Continuation) {
            ((Continuation) completion).resumeWith(outcome);
        }
    }
}
