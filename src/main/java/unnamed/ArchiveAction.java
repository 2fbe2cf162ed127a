package unnamed;

import com.valsara.android.MainActivity;
import com.valsara.android.dev.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A container row's actions, picked by kind: 0 opens the check dialog for the container (the
 * dialog state holds its subject), 1 opens the container: the unlock request shows its dialog (or
 * first tries the saved password), only while no container is open.
 */
public final class ArchiveAction implements Function0 {
    public final MainActivity activity;
    public final ArchiveInfo archive;
    public final MutableState dialog;
    public final byte kind;

    public ArchiveAction(MainActivity activity, ArchiveInfo archive, MutableState dialog, byte kind) {
        this.activity = activity;
        this.archive = archive;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            dialog.setValue(new SelectedEntry(archive));
            return Unit.INSTANCE;
        }
        if (SessionManager.getState().phase != SessionPhase.Locked) {
            MessageDispatcher.showMessage(activity.getString(R.string.error_busy));
            return Unit.INSTANCE;
        }
        activity.ensureNotificationPermission(new Message(archive, false, null, 10), false);
        return Unit.INSTANCE;
    }
}
