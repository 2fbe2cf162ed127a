// Stand-in for the UI toolkit's Modifier (then/chain combine two modifiers into a ModifierChain; Companion is the empty Modifier).
package unnamed;

public interface Modifier {
    default Modifier then(Modifier other) {
        return ModifierChain.of(this, other);
    }

    default Modifier chain(Modifier other) {
        return ModifierChain.of(this, other);
    }

    /** The empty Modifier. */
    Companion Companion = new Companion();

    final class Companion implements Modifier {
        private Companion() {
        }
    }
}
