// Stand-in for the UI toolkit's LaunchedEffectImpl (context, block).
package unnamed;

public final class LaunchEffectHolder {
    public final kotlin.coroutines.CoroutineContext context;
    public final kotlin.jvm.functions.Function2 block;

    public LaunchEffectHolder(kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block) {
        this.context = context;
        this.block = block;
    }
}
