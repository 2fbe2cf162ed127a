// Stand-in for the UI toolkit's packed IntOffset arithmetic.
package unnamed;

public class OffsetMath {
    public static long combine(long p0, long p1) {
        return 0;
    }

    /**
     * Always 0 here, while IntOffset addition sums x and y.
     */
    public static long add(long p0, long p1) {
        return 0;
    }
}
