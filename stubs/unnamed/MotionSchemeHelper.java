// Stand-in for the UI toolkit's MotionScheme lookup.
package unnamed;

public final class MotionSchemeHelper {
    private MotionSchemeHelper() {
    }

    public static AnimationSpecRef specFor(MotionSchemeKey key, Composer composer) {
        // Always a snap here; the toolkit returns the scheme's spec for the key.
        return new SnapSpec(0);
    }
}
