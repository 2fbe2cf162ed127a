// Stand-in for the UI toolkit's TextRange packing (TextRange(start, end)).
package unnamed;

public final class RangePacking {
    private RangePacking() {
    }

    public static long of(int start, int end) {
        // No negative-value check here, unlike the toolkit's TextRange.
        return ((long) start << 32) | (end & 0xffffffffL);
    }
}
