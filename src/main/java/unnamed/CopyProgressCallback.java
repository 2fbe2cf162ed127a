/*
 * invoke receives each chunk's count, adds it to a running total held in Ref objects the caller
 * creates and shares, and sends AddProgress values to status. Because the counters live outside
 * this object, they persist across calls and the caller can read them.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

/**
 * Progress of copying a stream of known size (kind 1, the import of a container for its upgrade):
 * each copied chunk's byte count is added to copied, and the job's progress is updated whenever
 * the whole percentage changes (the last one shown is kept in lastPercent).
 */
public final class CopyProgressCallback extends ProgressReporter {
    public final long expected;
    public final Ref.LongRef copied;
    public final Ref.IntRef lastPercent;
    public final StatusCallback status;

    public CopyProgressCallback(long expected, Ref.LongRef copied, Ref.IntRef lastPercent, StatusCallback status, byte kind) {
        // All three base values are null; only kind reaches ProgressReporter.
        super(null, null, null, kind);
        this.expected = expected;
        this.copied = copied;
        this.lastPercent = lastPercent;
        this.status = status;
    }

    @Override
    public final Object invoke(Object count) {
        long done = copied.element += ((Number) count).longValue();
        // The percent is a whole number capped at 100, and an expected size of zero or less gives
        // 0, so the division never runs. Example: expected 2000 and done 500 give 500*100/2000 =
        // 25.
        int percent = expected > 0L ? (int) Math.min(100L, done * 100L / expected) : 0;
        // A total equal to this chunk's count, as on the first chunk, always reports, even when it
        // rounds to 0 percent. After that, only a change of whole percent reports.
        if (done == ((Number) count).longValue() || percent != lastPercent.element) {
            lastPercent.element = percent;
            status.invoke(new AddProgress(0, done, expected, 0, 0));
        }
        return Unit.INSTANCE;
    }
}
