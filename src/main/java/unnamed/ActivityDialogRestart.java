package unnamed;

import com.valsara.android.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restarts a dialog composable of the main screen, picked by kind: 0 the encrypted-copy dialog, 3
 * the operation dialog, others the dialogs of the activity.
 */
public final class ActivityDialogRestart implements Function2 {
    public final MainActivity activity;
    public final int changed;
    public final byte kind;

    public ActivityDialogRestart(MainActivity activity, int changed, byte kind) {
        this.activity = activity;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        int flags = TextMeasureUtils.updateChangedFlags(changed | 1);
        if (kind == 0) {
            AppUtils.encryptedCopyDialog(activity, (UiComposer) composer, flags);
        } else if (kind == 3) {
            AppUtils.operationDialog(activity, (UiComposer) composer, flags);
        } else {
            AppUtils.activityDialogs(activity, (UiComposer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
