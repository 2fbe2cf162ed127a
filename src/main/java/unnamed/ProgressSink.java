package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Counts bytes read back during verification and reports them (item -1 = verify phase). */
public final class ProgressSink implements Function2 {
    public final ByteCounter counter;
    public final Function1 progress;
    public final long size;

    public ProgressSink(ByteCounter counter, Function1 progress, long size) {
        this.counter = counter;
        this.progress = progress;
        this.size = size;
    }

    @Override
    public Object invoke(Object buffer, Object count) {
        counter.bytes += ((Number) count).longValue();
        if (progress != null) {
            progress.invoke(new AddProgress(-1, counter.bytes, size, 0, 8));
        }
        return Unit.INSTANCE;
    }
}
