// Stand-in for the UI toolkit's materializeModifier under the name ModifierMaterializer.
package unnamed;

public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    public static Modifier materialize(Composer composer, Modifier modifier) {
        // Unchanged here; the toolkit expands composed modifiers.
        return modifier;
    }
}
