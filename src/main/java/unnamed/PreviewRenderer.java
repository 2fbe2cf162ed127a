/*
 * Run as a Function0, this closes whatever Closeable the shared reference holds and returns Unit;
 * close failures are dropped.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Release step of a copy (kind 1): closes whatever descriptor is still in the shared reference. */
public final class PreviewRenderer implements Function0 {
    public final AtomicReference reference;
    public final byte kind;

    public PreviewRenderer(AtomicReference reference, byte kind) {
        this.reference = reference;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // getAndSet(null) takes the value out in one step, so a second run finds null; null fails
        // instanceof and nothing is closed.
        Object open = reference.getAndSet(null);
        if (open instanceof Closeable) {
            try {
                ((Closeable) open).close();
            } catch (IOException ignored) {
            }
        }
        return Unit.INSTANCE;
    }
}
