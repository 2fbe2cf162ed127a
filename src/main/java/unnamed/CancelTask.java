/*
 * Invokes the held canceller once per call and always returns Unit. A RuntimeException from the
 * canceller is logged as a warning and swallowed, while an Error still reaches the caller.
 */
package unnamed;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Runs a job's canceller on the "valsara-job-cancel" thread (kind 2); its failure is only logged. */
public final class CancelTask implements Function0<Unit> {
    public final Function0 canceller;
    public final int kind;

    public CancelTask(Function0 canceller, int kind) {
        this.canceller = canceller;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        try {
            canceller.invoke();
        } catch (RuntimeException e) {
            Log.w(UserLog.TAG, "job canceller failed", e);
        }
        return Unit.INSTANCE;
    }
}
