package unnamed;

import android.content.Intent;

import com.valsara.android.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Actions of the main screen, picked by kind: 20 opens the storage menu, 22 goes back, 23 picks
 * files (to add to the open container, or for an encrypted copy while none is open), 24 picks a
 * folder to add, 26 launches the folder picker.
 */
public final class ActivityAction implements Function0 {
    public final MainActivity activity;
    public final byte kind;

    public ActivityAction(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 20) {
            StorageMenu.INSTANCE.expanded.setValue(Boolean.TRUE);
        } else if (kind == 23) {
            activity.openFilePicker(SessionManager.getState().phase != SessionPhase.Open);
        } else if (kind == 24) {
            activity.openFolderPicker();
        } else if (kind == 26) {
            activity.folderPickerLauncher.launch(new Intent("android.intent.action.OPEN_DOCUMENT_TREE"));
        } else {
            // Back to the library from any other screen.
            Toaster.set(null);
        }
        return Unit.INSTANCE;
    }
}
