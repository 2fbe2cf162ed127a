// Stand-in for the UI toolkit's CombinedModifier (outer then inner).
package unnamed;

public final class ModifierChain implements UiModifier {
    public final Modifier outer;
    public final Modifier inner;

    private ModifierChain(Modifier outer, Modifier inner) {
        this.outer = outer;
        this.inner = inner;
    }

    /** first.then(second), dropping empty modifiers. */
    public static UiModifier of(Modifier first, Modifier second) {
        if (second == null || second instanceof BaseModifier) {
            return wrap(first);
        }
        if (first == null || first instanceof BaseModifier) {
            return wrap(second);
        }
        return new ModifierChain(first, second);
    }

    /** The modifier as a UiModifier (a plain Modifier is wrapped). */
    public static UiModifier wrap(Modifier modifier) {
        if (modifier == null) {
            return BaseModifier.INSTANCE;
        }
        return modifier instanceof UiModifier ? (UiModifier) modifier : new ModifierChain(modifier, BaseModifier.INSTANCE);
    }
}
