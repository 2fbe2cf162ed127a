// Stand-in for the UI toolkit's equality helpers.
package unnamed;

public class Equality {
    /**
     * Always false here, even when both arguments are the same object or both are null.
     */
    public static boolean areEqual(Object p0, Object p1) {
        return false;
    }
}
