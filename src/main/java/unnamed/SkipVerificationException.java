/*
 * An unchecked exception with a fixed message, so it can leave callbacks that declare no checked
 * exceptions.
 */
package unnamed;

/** Thrown from a progress callback when the user skips the read-back check of a copy. */
public final class SkipVerificationException extends RuntimeException {
    public SkipVerificationException() {
        super("verification skipped");
    }
}
