/*
 * Turns each AddProgress update of a streamed copy into one 0..1 value and posts it under title
 * through SessionManager.
 */
package unnamed;

import kotlin.Unit;

/** Shows the progress of a streamed worker copy as the running job's progress, under title (kind 6). */
public final class SessionCallback implements ResultHandler {
    public final String title;
    public final byte kind;

    public SessionCallback(String title, byte kind) {
        this.title = title;
        this.kind = kind;
    }

    /** The copy phase fills the first half of the bar, the verify phase (item -1) the second. */
    @Override
    public Object invoke(Object progress) {
        AddProgress update = (AddProgress) progress;
        // The fraction of bytes done is clamped to 0..1, and a total of zero or less gives 0
        // instead of dividing.
        float part = update.total > 0 ? Math.min(1f, Math.max(0f, (float) update.bytes / update.total)) : 0f;
        // Example: 300 of 600 bytes gives part 0.5, shown as 0.25 while copying and 0.75 in the
        // verify phase.
        SessionManager.INSTANCE.setJobProgress(title, update.item == -1 ? 0.5f + part / 2f : part / 2f);
        return Unit.INSTANCE;
    }
}
