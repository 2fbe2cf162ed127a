package unnamed;

/** A cancelled job stopped before its work was done. */
public final class AbortException extends RuntimeException {
    public AbortException() {
        super("aborted");
    }
}
