/*
 * Turns byte counts and worker progress frames into AddProgress values. The two-argument invoke
 * builds one for the reporter in first and numbers the item index + 1; the one-argument form
 * passes a null total. onProgress instead stores phase, expected and done in the three Ref cells
 * it was given, so the values outlive the call, and forwards an AddProgress to handler when one is
 * set.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * Progress of one copy, picked by kind:
 * <ul>
 * <li>0: an added file; invoked with the bytes copied and the declared length, reported as file
 * index + 1 of the run;</li>
 * <li>1: a file packed into an encrypted copy; invoked with the bytes copied;</li>
 * <li>3: the worker's streamed progress (phase, expected, done) is recorded for the final check and
 * handed to handler as an AddProgress (item -1 while verifying).</li>
 * </ul>
 */
public final class ProgressCallback implements Function1, Function2 {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Function1 handler;
    public final int index;

    public ProgressCallback(ProgressReporter reporter, int index, byte kind) {
        this.kind = kind;
        this.first = reporter;
        this.second = null;
        this.third = null;
        this.handler = null;
        this.index = index;
    }

    public ProgressCallback(Ref.IntRef state, Ref.LongRef expected, Ref.LongRef actual, Function1 handler, byte kind) {
        this.kind = kind;
        this.first = state;
        this.second = expected;
        this.third = actual;
        this.handler = handler;
        this.index = 0;
    }

    /** Kind 3: one progress frame of the worker. */
    public final void onProgress(int phase, long expected, long actual) {
        ((Ref.IntRef) first).element = phase;
        ((Ref.LongRef) second).element = expected;
        ((Ref.LongRef) third).element = actual;
        if (handler != null) {
            // Phase 1 gives item -1 and any other phase item 1; expected goes in as the total and
            // actual as the bytes.
            handler.invoke(new AddProgress(phase == 1 ? -1 : 1, actual, expected, 0, 8));
        }
    }

    @Override
    public final Object invoke(Object bytes) {
        // A missing total reaches the kind 0 branch as null, which is reported as -1.
        return invoke(bytes, null);
    }

    @Override
    public final Object invoke(Object bytes, Object total) {
        ProgressReporter reporter = (ProgressReporter) first;
        long done = ((Number) bytes).longValue();
        if (kind == 0) {
            // Example: index 2, bytes 500 and total 1000 give AddProgress(3, 500, 1000, 0, 8); a
            // total that is not a Number gives size -1.
            long size = total instanceof Number ? ((Number) total).longValue() : -1L;
            reporter.report(new AddProgress(index + 1, done, size, 0, 8));
        } else {
            reporter.report(new AddProgress(index + 1, done, -1L, 0, 8));
        }
        return Unit.INSTANCE;
    }
}
