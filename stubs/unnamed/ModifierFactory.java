// Stand-in for the UI toolkit's modifier-local keys.
package unnamed;

public class ModifierFactory {
    public static Object KEY;
}
