// Stand-in for the UI toolkit's packed Constraints helpers.
package unnamed;

public class SizeSpec {
    public static int minWidth(long p0) {
        // Always 0, not decoded from the packed Constraints.
        return 0;
    }

    public static int maxWidth(long p0) {
        return 0;
    }

    public static int minHeight(long p0) {
        return 0;
    }

    public static int maxHeight(long p0) {
        return 0;
    }

    public static boolean areEqual(long p0, long p1) {
        return false;
    }
}
