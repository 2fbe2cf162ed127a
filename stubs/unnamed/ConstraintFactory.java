// Stand-in for the UI toolkit's Constraints factory and constrain helpers.
package unnamed;

public final class ConstraintFactory {
    private ConstraintFactory() {
    }

    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight, int defaultsMask) {
        return 0L;
    }

    public static int constrainWidth(int width, long constraints) {
        // Always 0 here; the toolkit packs the four bounds into this long.
        return width;
    }

    public static int constrainHeight(int height, long constraints) {
        return height;
    }
}
