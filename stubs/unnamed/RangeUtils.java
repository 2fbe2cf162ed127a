// Stand-in for kotlin.collections.AbstractList.Companion.checkRangeIndexes.
package unnamed;

public final class RangeUtils {
    /** UI toolkit: Arrangement.Start (row items from the start). */
    public static final Object horizontalStart = new Object();

    private RangeUtils() {
    }

    public static void checkRange(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }

    /** Kotlin's coerceIn for ints. */
    public static int clamp(int value, int min, int max) {
        // Unlike Kotlin's coerceIn, a min above max is not rejected: value 5, min 10, max 3 gives
        // 10.
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }
}
