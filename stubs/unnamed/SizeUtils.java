// Stand-in for the UI toolkit's Size helpers (packed float sizes).
package unnamed;

public final class SizeUtils {
    private SizeUtils() {
    }

    public static float minDimension(long size) {
        return 0f;
    }
}
