// Stand-in for the UI toolkit's DisposableEffectImpl (the effect): runs the effect once remembered, disposes its result when forgotten.
package unnamed;

public final class DisposeEffectHolder implements RememberObserver {
    public final kotlin.jvm.functions.Function1 effect;
    private Object result;

    public DisposeEffectHolder(kotlin.jvm.functions.Function1 effect) {
        this.effect = effect;
    }

    @Override
    public void onRemembered() {
        result = effect.invoke(this);
    }

    @Override
    public void onForgotten() {
        Object done = result;
        result = null;
        Fns.callIfPresent(done, "dispose");
    }
}
