/*
 * Static helpers that throw standard unchecked exceptions, so a failed precondition takes one call
 * to report; check, fail and throwIllegalState all throw IllegalStateException.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * Precondition helpers shared by the app and the toolkit pieces: each throws the exception its name
 * says, with the given message.
 */
public final class Checks {
    private Checks() {
    }

    /** Called where a checked condition failed. */
    public static void check(String message) {
        throw new IllegalStateException(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /**
     * Returns value unchanged when it is non-null, so the call can wrap an expression inline.
     */
    public static Object checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** Bounds check of a range [0, end) of a sequence of size: end must lie in 0..size. */
    public static void checkRange(int end, int size) {
        // With size 5, end 0 and end 5 pass, while end 6 throws with the message "end: 6, size: 5"
        // and end -1 also throws.
        if (end < 0 || end > size) {
            throw new IndexOutOfBoundsException("end: " + end + ", size: " + size);
        }
    }
}
