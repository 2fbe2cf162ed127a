/*
 * Unchecked exception for a cancellation by the user, with a default message or one the caller
 * gives.
 */
package unnamed;

/** The running job was cancelled by the user. */
public class CancelledException extends RuntimeException {
    public CancelledException() {
        super("job cancelled");
    }

    public CancelledException(String message) {
        super(message);
    }
}
