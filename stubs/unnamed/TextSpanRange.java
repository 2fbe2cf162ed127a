// Stand-in for the UI toolkit's TextRange as a boxed value (packedValue) with its static helpers.
package unnamed;

public class TextSpanRange {
    public long packedValue;

    public TextSpanRange(long packedValue) {
        this.packedValue = packedValue;
    }

    public static boolean isCollapsed(long range) {
        return (int) (range >> 32) == (int) range;
    }

    public static int min(long range) {
        return Math.min((int) (range >> 32), (int) range);
    }
}
