/*
 * Keeps a snapshot of busy taken when it was built, so it acts on that state rather than on the
 * host's current one.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Closes the encrypted-copy dialog, picked by kind: 0 (dismissing the dialog) only while nothing
 * runs; 1 (its cancel button) also stops a copy being made or saved.
 */
public final class CopyDismissAction implements Function0 {
    public final boolean busy;
    public final ExportHost host;
    public final byte kind;

    public CopyDismissAction(boolean busy, ExportHost host, byte kind) {
        this.busy = busy;
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // When not busy, both kinds close the dialog. When busy, kind 0 does nothing.
        if (!busy) {
            host.closeEncryptedCopy();
        } else if (kind == 1) {
            // The host's cancel flag and the session's job are both stopped. The dialog stays
            // open, so the copy can report how it ended.
            host.cancelFlag.set(true);
            SessionManager.INSTANCE.cancelJob(null);
        }
        return Unit.INSTANCE;
    }
}
