/*
 * An unchecked exception with a fixed message, for a library operation cut short.
 */
package unnamed;

/** The user cancelled the running library operation. */
public final class OperationCancelledException extends RuntimeException {
    /**
     * It is unchecked, so it can pass through lambdas and callbacks that declare no exceptions.
     */
    public OperationCancelledException() {
        super("operation cancelled");
    }
}
