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
}
