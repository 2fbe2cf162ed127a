// Stand-in for the UI toolkit's composition local of the base (background) colour.
package unnamed;

public final class BaseColorLocal {
    public static final Interpolator LOCAL = new Interpolator(null, (byte) 0);

    private BaseColorLocal() {
    }
}
