/*
 * Turns each AddProgress into a fraction of bytes done and passes it to
 * SessionManager.setJobProgress under title.
 */
package unnamed;

import kotlin.Unit;

/**
 * Shows a worker conversion's progress (AddProgress: bytes done of total, item -1 while the result
 * is verified) as the running job's progress under title.
 */
public final class StatusCallback implements ResultHandler {
    public final byte kind;
    public final String title;

    public StatusCallback(String title, byte kind) {
        this.kind = kind;
        this.title = title;
    }

    @Override
    public final Object invoke(Object value) {
        AddProgress progress = (AddProgress) value;
        // A total of 0 or less gives null; 50 of 200 gives 0.25. There is no clamping and no phase
        // split, and dividing as doubles avoids integer division.
        Float fraction = progress.total > 0L ? (float) ((double) progress.bytes / (double) progress.total) : null;
        SessionManager.INSTANCE.setJobProgress(title, fraction);
        return Unit.INSTANCE;
    }
}
