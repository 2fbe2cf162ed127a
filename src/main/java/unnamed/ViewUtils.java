package unnamed;

/**
 * Helper bag of range helpers. Members are added as their callers need them.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Kotlin's coerceIn: value limited to [min, max]. */
    public static double clamp(double value, double min, double max) {
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }

    /** Size times ScaleFactor (both packed as two floats); the stand-in keeps the size. */
    public static long timesScale(long size, long scaleFactor) {
        return size;
    }

    /** Kotlin's coerceIn for floats. */
    public static float clamp(float value, float min, float max) {
        return value < min ? min : (value > max ? max : value);
    }

    /** Toolkit: TextRange(start, end) packed as start in the high and end in the low 32 bits. */
    public static long selectionRange(int start, int end) {
        return (((long) start) << 32) | (((long) end) & 4294967295L);
    }

    /** Kotlin's coerceIn for ints. */
    public static int clamp(int value, int min, int max) {
        return value < min ? min : (value > max ? max : value);
    }

    /** Toolkit: the start of a packed TextRange (high 32 bits). */
    public static int rangeStart(long range) {
        return (int) (range >> 32);
    }

    /** Toolkit: the end of a packed TextRange (low 32 bits). */
    public static int rangeEnd(long range) {
        return (int) (range & 4294967295L);
    }

    /** Toolkit: the length of a packed TextRange. */
    public static int rangeLength(long range) {
        return Math.abs(rangeEnd(range) - rangeStart(range));
    }
}
