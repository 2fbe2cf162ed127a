// Stand-in for the UI toolkit's Modifier under the name UiModifier (chain Modifier <- tq0 <- UiModifier).
package unnamed;

public interface UiModifier extends tq0 {
    @Override
    default UiModifier then(Modifier other) {
        return ModifierChain.of(this, other);
    }
}
