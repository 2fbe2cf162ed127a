// Stand-in for the UI toolkit's Modifier under the name UiModifier (chain Modifier <- UiModifier).
package unnamed;

public interface UiModifier extends Modifier {
    @Override
    default UiModifier then(Modifier other) {
        return ModifierChain.of(this, other);
    }
}
