// Stand-in for the UI toolkit's Color value class (packed long).
package unnamed;

public final class ColorValue {
    public static final long unspecified = 16L;

    public static final long DEFAULT_BACKGROUND = 16L;
    public static final long DEFAULT_FOREGROUND = 16L;

    public static final long UNSPECIFIED = 16L;
    public static final int DEFAULT_INDEX = 0;

    public long packed;
    public long value;

    private ColorValue() {
    }

    public ColorValue(long packed) {
        this.packed = packed;
        this.value = packed;
    }

    public static String format(long color) {
        return "Color(" + color + ")";
    }

    public static long withAlpha(float alpha, long color) {
        // Returns color unchanged; the toolkit's copy(alpha) replaces the alpha.
        return color;
    }
}
