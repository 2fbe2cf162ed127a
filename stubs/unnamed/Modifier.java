// Stand-in for the UI toolkit's Modifier (then/chain combine two modifiers).
package unnamed;

public interface Modifier {
    default Modifier then(Modifier other) {
        return this;
    }

    default Modifier chain(Modifier other) {
        return this;
    }
}
