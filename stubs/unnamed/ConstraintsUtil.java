// Stand-in for the UI toolkit's Constraints helpers (packed long constraints).
package unnamed;

public final class ConstraintsUtil {
    private ConstraintsUtil() {
    }

    public static long constraints(int minWidth, int maxWidth, int minHeight, int maxHeight, int defaultsMask) {
        // Always 0 here; the toolkit packs the bounds into the long.
        return 0L;
    }

    public static long constrain(long constraints, long size) {
        return size;
    }
}
