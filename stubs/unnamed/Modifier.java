// Stand-in for the UI toolkit's Modifier (then/chain combine two modifiers into a ModifierChain).
package unnamed;

public interface Modifier {
    default Modifier then(Modifier other) {
        return ModifierChain.of(this, other);
    }

    default Modifier chain(Modifier other) {
        return ModifierChain.of(this, other);
    }
}
