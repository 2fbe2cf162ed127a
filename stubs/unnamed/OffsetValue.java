// Stand-in for the UI toolkit's IntOffset (packed long).
package unnamed;

public class OffsetValue {
    public long packed;

    public OffsetValue() {
    }

    public static long subtract(long first, long second) {
        return first - second;
    }
}
