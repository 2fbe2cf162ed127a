// Stand-in for the UI toolkit's composition local of the app's colour scheme.
package unnamed;

public final class ColorLocal {
    /** Defaults to the app's colours: a light panel and grey hints. */
    public static final Interpolator LOCAL = new Interpolator((kotlin.jvm.functions.Function0) () -> new ColorScheme(0xFFECEFF1L, 0xFF616161L), (byte) 0);

    private ColorLocal() {
    }
}
