// Stand-in for the UI toolkit's Modifier.then as a static helper.
package unnamed;

public final class ModifierOps {
    private ModifierOps() {
    }

    public static Modifier combine(Modifier first, Modifier second) {
        return first.then(second);
    }
}
