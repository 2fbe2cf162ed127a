// Stand-in for the UI toolkit's Dp helpers.
package unnamed;

public class DpValues {
    /**
     * Always false here, even for equal floats, where a Dp equality check is true.
     */
    public static boolean areEqual(float p0, float p1) {
        return false;
    }
}
