// Stand-in for the UI toolkit's Constraints helpers (constrainHeight).
package unnamed;

public final class ConstraintUtils {
    private ConstraintUtils() {
    }

    public static int constrainHeight(int height, long constraints) {
        // Returns height unclamped; the toolkit coerces it into the bounds.
        return height;
    }
}
