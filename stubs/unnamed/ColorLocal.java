// Stand-in for the UI toolkit's composition local of the app's colour scheme.
package unnamed;

public final class ColorLocal {
    public static final Interpolator LOCAL = new Interpolator(null, (byte) 0);

    private ColorLocal() {
    }
}
