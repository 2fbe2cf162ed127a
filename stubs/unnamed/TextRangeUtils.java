// Stand-in for the UI toolkit's TextRange helpers (packed start/end).
package unnamed;

public final class TextRangeUtils {
    private TextRangeUtils() {
    }

    public static int max(long range) {
        return Math.max((int) (range >> 32), (int) range);
    }
}
