/*
 * Serves two roles. As Function2, it draws the operation dialog's button content. As Function0, it
 * is the action that cancels the running job through SessionManager.
 */
package unnamed;

import com.valsara.android.MainActivity;
import com.valsara.android.dev.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The operation dialog's button: Cancel, shown only while the job can be cancelled. */
public final class OperationConfirmContent implements Function2, Function0 {
    public final OperationInfo operation;
    public final MainActivity activity;
    public final byte kind;

    public OperationConfirmContent(OperationInfo operation, MainActivity activity, byte kind) {
        this.operation = operation;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // A null operation counts as not cancellable, so no button is drawn while no job is known.
        if (operation != null && operation.cancellable) {
            // Each branch opens a replace group under its own key, and end closes that group after
            // either branch, so the composer's group structure stays balanced.
            c.startReplaceGroup(-2010466311);
            // This object goes to the button as its first argument; its no-argument invoke, below,
            // cancels the job.
            EntryMapper.textButton(this, null, true, null, null, null, ComposableContent.label(-2010466312, R.string.cancel), c, 805306368, 510);
        } else {
            c.startReplaceGroup(-2010466313);
        }
        c.end(false);
        return Unit.INSTANCE;
    }

    /** Cancels the running job. */
    @Override
    public final Object invoke() {
        // No specific job is named; the cancel goes to whatever job SessionManager is running.
        SessionManager.INSTANCE.cancelJob(null);
        return Unit.INSTANCE;
    }
}
