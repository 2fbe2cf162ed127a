/*
 * Does nothing when invoked and returns Unit, as the cleanup that a tree listing passes to
 * Retrier.cancel; invoke never reads kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Cleanup handed to Retrier.cancel when a tree listing ends (kind 20). The listing keeps nothing
 * open beyond what its cursors close themselves, so ending the retrier (which cancels its signal)
 * is all that is left to do.
 */
public final class CancelAction implements Function0 {
    public final byte kind;

    public CancelAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
