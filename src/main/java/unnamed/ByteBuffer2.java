/*
 * Callback whose only effect belongs to kind 11, which decrements the shared
 * WorkerLauncher.boundWorkers counter; every kind returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Small callbacks picked by kind. Kind 11: a bound worker process released its service binding,
 * so it no longer counts as running.
 */
public final class ByteBuffer2 implements Function0 {
    public final byte kind;

    public ByteBuffer2(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 11) {
            // The decrement is atomic, so releases on different threads each count once.
            WorkerLauncher.boundWorkers.decrementAndGet();
        }
        return Unit.INSTANCE;
    }
}
