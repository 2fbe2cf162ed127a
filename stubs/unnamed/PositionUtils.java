// Stand-in for the UI toolkit's packed IntOffset helpers.
package unnamed;

public class PositionUtils {
    public static boolean areEqual(long p0, long p1) {
        // Always false here, even for equal values, unlike IntOffset equality.
        return false;
    }
}
