// Stand-in for the UI toolkit's modifier-local keys.
package unnamed;

public class ModifierFactory {
    public static Object KEY;

    public static Interpolator LOCAL;

    public static Modifier chain(Modifier p0, boolean p1, Object p2) {
        return null;
    }
}
