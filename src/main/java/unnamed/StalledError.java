/*
 * A CancelledException subtype with a fixed message, so handlers that catch CancelledException
 * also receive stalls.
 */
package unnamed;

/**
 * A provider call made no progress for Retrier.STALL_TIMEOUT_NANOS; the call was cancelled through
 * its CancellationSignal and abandoned.
 */
public final class StalledError extends CancelledException {
    public StalledError() {
        super("source stopped responding");
    }
}
