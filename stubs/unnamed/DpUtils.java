// Stand-in for the UI toolkit's Dp equality helper.
package unnamed;

public final class DpUtils {
    private DpUtils() {
    }

    public static boolean equal(float first, float second) {
        return Float.compare(first, second) == 0;
    }
}
