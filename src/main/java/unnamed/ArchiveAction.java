/*
 * Runs one action on a container row, chosen by the kind byte given at construction. Kinds 0 and 2
 * to 6 act at once and return, while any other kind falls through to the unlock path. Kind 5
 * schedules a new instance of this class with kind 6 through MainActivity.launchPicker, and that
 * instance launches the document-creation picker with the container's file name as the suggested
 * title.
 */
package unnamed;

import android.content.Intent;

import com.valsara.android.MainActivity;
import com.valsara.android.dev.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A container row's actions, picked by kind: 0 opens the check dialog for the container (the
 * dialog state holds its subject), 1 opens the container: the unlock request shows its dialog (or
 * first tries the saved password), only while no container is open. The card's actions (dialog:
 * the card's shown-actions state, turned off first): 2 rename, 3 delete (asks first), 4 settings, 5 export (the
 * container id waits in exportingName while the save picker, 6, is open).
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
        // Kind 0 only records the selection and skips the reset of dialog below.
        if (kind == 0) {
            dialog.setValue(new SelectedEntry(archive));
            return Unit.INSTANCE;
        }
        // Kinds 2 to 5 turn the card's action state off before posting their event.
        if (kind >= 2 && kind <= 5) {
            dialog.setValue(Boolean.FALSE);
        }
        switch (kind) {
            case 2:
                Toaster.set(new RenameAction(archive, false));
                return Unit.INSTANCE;
            case 3:
                Toaster.set(new DeleteRequest(archive));
                return Unit.INSTANCE;
            case 4:
                Toaster.set(new ArchiveRequest(archive, false));
                return Unit.INSTANCE;
            case 5:
                activity.exportingName = archive.id;
                // The follow-up action gets a null dialog, and kind 6 never reads it.
                MainActivity.launchPicker(activity, new ArchiveAction(activity, archive, null, (byte) 6));
                return Unit.INSTANCE;
            case 6:
                activity.createDocumentLauncher.launch(new Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                        .setType("application/octet-stream").putExtra(Intent.EXTRA_TITLE, archive.file));
                return Unit.INSTANCE;
            default:
                break;
        }
        // Only the Locked phase lets an unlock proceed; any other phase shows error_busy and
        // stops.
        if (SessionManager.getState().phase != SessionPhase.Locked) {
            MessageDispatcher.showMessage(activity.getString(R.string.error_busy));
            return Unit.INSTANCE;
        }
        // Hands the unlock request, wrapped in a Message, to ensureNotificationPermission instead
        // of unlocking here.
        activity.ensureNotificationPermission(new Message(archive, false, null, 10), false);
        return Unit.INSTANCE;
    }
}
