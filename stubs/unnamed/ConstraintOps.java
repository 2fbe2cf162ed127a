// Stand-in for the UI toolkit's Constraints accessors (packed long).
package unnamed;

public final class ConstraintOps {
    private ConstraintOps() {
    }

    /**
     * Every accessor here returns 0 or false, unlike the toolkit, which decodes the packed long.
     */
    public static int minWidth(long constraints) {
        return 0;
    }

    public static int maxWidth(long constraints) {
        return 0;
    }

    public static int minHeight(long constraints) {
        return 0;
    }

    public static int maxHeight(long constraints) {
        return 0;
    }

    public static boolean hasBoundedWidth(long constraints) {
        return false;
    }

    public static boolean hasBoundedHeight(long constraints) {
        return false;
    }

    public static boolean hasFixedWidth(long constraints) {
        return false;
    }

    public static boolean hasFixedHeight(long constraints) {
        return false;
    }

    public static long copy(long constraints, int minWidth, int maxWidth, int minHeight, int maxHeight, int defaultsMask) {
        return constraints;
    }
}
