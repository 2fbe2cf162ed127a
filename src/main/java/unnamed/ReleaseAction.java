/*
 * Runs as a Function0, so callers can hold it as a cleanup step and may call it more than once.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Closes the descriptor left in the shared reference, if any (kind 0). Close errors are dropped. */
public final class ReleaseAction implements Function0 {
    public final AtomicReference descriptorRef;
    public final byte kind;

    public ReleaseAction(AtomicReference descriptorRef, byte kind) {
        this.descriptorRef = descriptorRef;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // getAndSet(null) means only the first run closes the descriptor, as does whichever of
        // this and ReadStream.close empties the reference first.
        Object descriptor = descriptorRef.getAndSet(null);
        if (descriptor != null) {
            try {
                ((ParcelFileDescriptor) descriptor).close();
            } catch (IOException ignored) {
            }
        }
        return Unit.INSTANCE;
    }
}
