package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Cancellation checks of worker starts, picked by kind. Kind 11 (unlock): the start is no longer
 * wanted once the session has left the Unlocking phase.
 */
public final class WorkerCallbacks implements Function0 {
    public final int kind;

    public WorkerCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return SessionManager.INSTANCE.getState().phase != SessionPhase.Unlocking;
    }
}
