/*
 * Callback taking a Composer that dispatches on kind to one of three actions. The kind is fixed by
 * whichever constructor built the object, and each action uses the stored delay and the two
 * captured objects.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DelayedTask implements Function2 {

    public final byte kind;
    public final long delay;
    public final Object first;
    public final Object second;

    public DelayedTask(long delay, TimestampSpec first, Function2 second, int flags) {
        this.kind = 2;
        this.delay = delay;
        this.first = first;
        this.second = second;
    }

    public DelayedTask(TimeProvider first, Modifier second, long delay, int flags) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.delay = delay;
    }

    public DelayedTask(DataSource first, Function1 second, long delay) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.delay = delay;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Unit instance = Unit.INSTANCE;
        switch (this.kind) {
            // Kind 0 renders the progress view; the second invoke argument is not read.
            case 0: {
                TimeProvider progress = (TimeProvider) this.first;
                Modifier modifier = (Modifier) this.second;
                ProgressViews.render(progress, modifier, this.delay, (Composer) composer, TextMeasureUtils.updateChangedFlags(1));
                return instance;
            }
            // Kind 1 ignores the composer and treats the second argument as a byte count. It adds
            // that count to dataSource.byteCount and, when a callback exists, reports the running
            // total with delay as the total. For example, byteCount 100 plus a count of 50 reports
            // bytes 150.
            case 1: {
                DataSource dataSource = (DataSource) this.first;
                Function1 progressCallback = (Function1) this.second;
                int count = (Integer) changed;
                long copied = dataSource.byteCount += (long) count;
                if (progressCallback != null) {
                    // Item -1 and defaults 8 make the reported fileCount 0 whatever the argument.
                    progressCallback.invoke(new AddProgress(-1, copied, this.delay, 0, 8));
                }
                return instance;
            }
            default: {
                TimestampSpec timestamp = (TimestampSpec) this.first;
                Function2 content = (Function2) this.second;
                TextMeasureUtils.renderTimestamp(this.delay, timestamp, content, (Composer) composer, TextMeasureUtils.updateChangedFlags(49));
                return instance;
            }
        }
    }
}
