// Stand-in for a helper bag; here kotlinx.coroutines.internal.systemProp (long property with default and bounds).
package unnamed;

public final class SubcomposeSupport {
    private SubcomposeSupport() {
    }

    public static long getLongProperty(String name, long defaultValue, long minValue, long maxValue) {
        // Ignores system properties and bounds, returning the default, unlike systemProp.
        return defaultValue;
    }

    /** UI toolkit: MaterialTheme.typography. */
    public static TypographySet typography(Composer composer) {
        return new TypographySet();
    }

    /** UI toolkit: registers a composition-local default factory; the stand-in keeps nothing. */
    public static void register(Object factory) {
    }
}
