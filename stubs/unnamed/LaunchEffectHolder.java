// Stand-in for the UI toolkit's LaunchedEffectImpl (context, block): starts the block as a coroutine once remembered, cancels it when forgotten.
package unnamed;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchEffectHolder implements RememberObserver {
    public final kotlin.coroutines.CoroutineContext context;
    public final kotlin.jvm.functions.Function2 block;
    private kotlinx.coroutines.Job job;

    public LaunchEffectHolder(kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block) {
        this.context = context;
        this.block = block;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onRemembered() {
        if (job != null) {
            job.cancel((java.util.concurrent.CancellationException) null);
        }
        job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(context), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                block instanceof SuspendLambda ? KotlinCompletion.startable(block) : block);
    }

    @Override
    public void onForgotten() {
        if (job != null) {
            // Cancels with no cause, unlike Compose, which passes a
            // LeftCompositionCancellationException.
            job.cancel((java.util.concurrent.CancellationException) null);
            job = null;
        }
    }
}
