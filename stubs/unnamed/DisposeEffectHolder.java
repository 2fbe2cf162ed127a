// Stand-in for the UI toolkit's DisposableEffectImpl (the effect).
package unnamed;

public final class DisposeEffectHolder {
    public final kotlin.jvm.functions.Function1 effect;

    public DisposeEffectHolder(kotlin.jvm.functions.Function1 effect) {
        this.effect = effect;
    }
}
