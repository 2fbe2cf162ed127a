// Stand-in for the UI toolkit's lerp helper.
package unnamed;

public final class MathUtils {
    private MathUtils() {
    }

    public static float lerp(float start, float stop, float fraction) {
        return start + (stop - start) * fraction;
    }
}
