/*
 * Carries the shared AtomicBoolean that marks a job as cancelled; the token adds no behavior of
 * its own.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** A job's cancellation: cancelled is set first, then the session job is cancelled. */
public final class CancelToken implements Cancellable {
    public final AtomicBoolean cancelled;

    public CancelToken(AtomicBoolean cancelled) {
        this.cancelled = cancelled;
    }
}
