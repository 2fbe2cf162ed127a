// Stand-in for the join of kotlin.coroutines and the stand-in continuations (one continuation type in the real library):
// a kotlin Continuation that a stand-in suspend lambda completes, and the way back, a kotlin Continuation that resumes a
// stand-in continuation through the dispatcher of the coroutine it belongs to.
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class KotlinCompletion implements Continuation {
    public final kotlin.coroutines.Continuation kotlin;

    public KotlinCompletion(kotlin.coroutines.Continuation kotlin) {
        this.kotlin = kotlin;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void resumeWith(Object result) {
        kotlin.resumeWith(result);
    }

    /** A stand-in suspend lambda as a kotlin suspend function (what kotlinx starts): its completion is the kotlin one. */
    public static Function2 startable(Function2 lambda) {
        return (scope, continuation) -> lambda.invoke(scope, new KotlinCompletion((kotlin.coroutines.Continuation) continuation));
    }

    /** A kotlin Continuation resuming frame, dispatched as the kotlin coroutine that frame's completions end in. */
    public static kotlin.coroutines.Continuation of(Continuation frame) {
        ContinuationFrame link = frame;
        while (link instanceof BaseNode) {
            link = ((BaseNode) link).completion;
        }
        kotlin.coroutines.Continuation root = link instanceof KotlinCompletion ? ((KotlinCompletion) link).kotlin : null;
        return new Resume(frame, root);
    }

    private static final class Resume extends ContinuationImpl {
        private final Continuation frame;

        Resume(Continuation frame, kotlin.coroutines.Continuation root) {
            // With no kotlin root, the empty context has no interceptor, so resuming runs the
            // frame on the caller's thread instead of through a dispatcher.
            super(root, root != null ? root.getContext() : EmptyCoroutineContext.INSTANCE);
            this.frame = frame;
        }

        @Override
        protected Object invokeSuspend(Object result) {
            // The frame goes on by itself and completes its own completion; this one never finishes.
            frame.resumeWith(result);
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
