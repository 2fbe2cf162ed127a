/*
 * Static helpers shared across files. PENDING is a fresh object compared only by identity,
 * provideLocals does nothing, and format rounds a float for display.
 */
package unnamed;

/**
 * Helper bag: the PENDING marker of reusable continuations, plus helpers other files add as they
 * need them. MinIntFunction names this class as the owner of its Math.min reference.
 */
public final class Scaffold {
    /** State of a reusable continuation that is still being claimed. */
    public static final Object PENDING = new Object();

    private Scaffold() {
    }

    /** Toolkit: CompositionLocalProvider(values, content); the stand-in runtime provides nothing. */
    public static void provideLocals(Object[] values, Object content, Composer composer, int changed) {
    }

    /** A float with one decimal, as geometry toString prints it (toStringAsFixed(1)): 1.25f gives "1.3". */
    public static String format(float value) {
        // NaN and infinities are printed as they are, since Math.round would turn NaN into 0 and
        // an infinity into the int limit.
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            return String.valueOf(value);
        }
        return String.valueOf(Math.round(value * 10.0f) / 10.0f);
    }
}
