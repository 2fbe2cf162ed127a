/*
 * Base for a coroutine whose body is started by runWithMode and whose outcome is routed to the
 * onSuccess or onFailure hooks. The constructor ties the task to the parent Job found in the given
 * context and keeps that context plus itself as the context the body sees. resumeWith hands each
 * result to the job state machine. onCompletionResult then splits the final state into a value or
 * a failure.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineStart;

public abstract class CancellableTask extends AbstractCoroutine implements Continuation, TaskScope {
    public final Kind uCont;

    public CancellableTask(Kind debugTask, boolean isActive) {
        super(isActive);
        // The parent is linked before the task starts, so cancelling the parent also cancels this
        // task.
        initParentJob((Job) debugTask.get(RememberScope.JOB_KEY));
        this.uCont = debugTask.plus(this);
    }

    @Override
    public final Kind getContext() {
        return this.uCont;
    }

    @Override
    public final void resumeWith(Object result) {
        Throwable e = ResultExtractor.exceptionOrNull(result);
        // Failures are wrapped as a CompletedExceptionally not yet handled, so the job state can
        // tell them apart from ordinary values.
        Object state = tryResumeState(e == null ? result : new CompletedExceptionally(e, false));
        // UNDEFINED means the state machine has nothing further to complete, so no completion step
        // runs.
        if (state == StringUtils.UNDEFINED) return;
        completeResume(state);
    }

    /** Hook for subclasses; no-op by default. */
    public void onSuccess(Object result) {
    }

    /** Hook for subclasses; no-op by default. */
    public void onFailure(Throwable failure, boolean cancelled) {
    }

    @Override
    public final Kind getCallerFrame() {
        return getContext();
    }

    @Override
    public String debugName() {
        return super.debugName();
    }

    @Override
    public final void onCompletionResult(Object state) {
        if (state instanceof CompletedExceptionally) {
            CompletedExceptionally exceptionally = (CompletedExceptionally) state;
            // The second argument is the handled flag, read with a volatile Unsafe load; any
            // nonzero value means true.
            onFailure(exceptionally.cause, UnsafeAccess.UNSAFE.getIntVolatile(exceptionally, CompletedExceptionally.HANDLED_OFFSET) != 0);
        } else {
            onSuccess(state);
        }
    }

    @Override
    public final void onCancelling(Throwable cause) {
        // Errors raised while cancelling go to the exception handling of this task's context.
        ComposerUtils.handleException(this.uCont, cause);
    }

    /** Cancellation message for this task, derived from its simple class name. */
    @Override
    public final String cancellationMessage() {
        return getClass().getSimpleName() + " was cancelled";
    }

    /**
     * Starts block with receiver r, following the CoroutineStart order DEFAULT, LAZY, ATOMIC,
     * UNDISPATCHED.
     */
    public final void runWithMode(CoroutineStart startMode, CancellableTask r, Sink block) {
        Unit unit = Unit.INSTANCE;
        switch (startMode.ordinal()) {
            case 0:
                // Default start creates the body and resumes it through its interceptor. A failure
                // in that step completes the task exceptionally and is also rethrown to the
                // caller.
                try {
                    DispatchUtils.startCoroutine(AnimationDefaults.intercepted(AnimationDefaults.createCoroutineUnintercepted(r, this, block)), unit);
                    return;
                } catch (Throwable th) {
                    resumeWith(new ExceptionWrapper(th));
                    throw th;
                }
            case 1:
                // Lazy start does nothing here.
                return;
            case 2:
                // Atomic start resumes through the interceptor without the catch, so any error
                // propagates directly to the caller.
                AnimationDefaults.intercepted(AnimationDefaults.createCoroutineUnintercepted(r, this, block)).resumeWith(unit);
                return;
            case 3: {
                Object result;
                // Undispatched start runs the body on the current thread up to its first
                // suspension. The task's context is installed as current and is restored in
                // finally, even on error.
                try {
                    Kind context = getContext();
                    Object oldState = StringUtils.saveContext(context, null);
                    try {
                        if (!(block instanceof BaseNode)) {
                            result = AnimationDefaults.startCoroutineUninterceptedOrReturn(block, r, this);
                        } else {
                            // BaseNode blocks are checked to take two arguments and are then
                            // called directly.
                            CamMatrices.checkArity(2, block);
                            result = block.invoke(r, this);
                        }
                    } finally {
                        StringUtils.restoreContext(context, oldState);
                    }
                } catch (Throwable th2) {
                    resumeWith(new ExceptionWrapper(th2));
                    return;
                }
                // Only an immediate result completes the task here; a suspended body completes
                // later through resumeWith. Thrown errors complete the task exceptionally and are
                // not rethrown.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    resumeWith(result);
                }
                return;
            }
            default:
                Assertions.unreachable();
                return;
        }
    }
}
