/*
 * Provides the OK button for two dialogs. copyDialog, set by whichever constructor ran, decides
 * how the shared fields are read. As a Function2 it composes the button and picks its action and
 * enabled state on each pass. As a Function0 it is itself the message dialog's add action. first,
 * second and third hold different things for each dialog, so they are cast where they are used.
 */
package unnamed;

import com.valsara.android.MainActivity;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Confirm buttons of the main screen's dialogs. The message dialog's OK closes it, or, while files
 * wait and the chosen container is open, adds them there. The encrypted-copy dialog's OK creates
 * the copy (enabled once name and password are valid and nothing runs); once the copy is ready it
 * saves it into a folder picked by the user.
 */
public final class ConfirmButtonContent implements Function2, Function0 {
    public final boolean copyDialog;
    public final boolean flag;
    public final ExportHost host;
    public final Object target;
    public final MainActivity activity;
    public final boolean enabled;
    public final Object settings;
    public final Object first;
    public final Object second;
    public final Object third;

    /** The message dialog: hasResult, the running operation, the message, the destinations. */
    public ConfirmButtonContent(boolean hasResult, ExportHost host, OperationInfo operation, String message, StorageRoot settings, List locations, ArchiveInfo chosen, MainActivity activity, boolean destinationKnown) {
        this.copyDialog = false;
        this.flag = hasResult;
        this.host = host;
        this.target = chosen;
        this.activity = activity;
        this.enabled = destinationKnown;
        this.settings = settings;
        this.first = operation;
        this.second = message;
        this.third = locations;
    }

    /** The encrypted-copy dialog: busy, the ready copy (or null), whether the form is valid. */
    public ConfirmButtonContent(boolean busy, ExportHost host, File source, MainActivity activity, boolean canConfirm, StorageRoot settings, String baseName, MutableValueState passwordState, MutableValueState confirmState) {
        this.copyDialog = true;
        this.flag = busy;
        this.host = host;
        this.target = source;
        this.activity = activity;
        this.enabled = canConfirm;
        this.settings = settings;
        this.first = baseName;
        this.second = passwordState;
        this.third = confirmState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        Function0 action;
        boolean enabled;
        if (copyDialog) {
            File copy = (File) target;
            if (copy != null) {
                action = new EncryptedCopyAction(activity, copy, (byte) 0);
                // With a ready copy, OK saves it. When flag is set it is enabled only if no target
                // is pending and the host is not busy. For example, flag true, pendingTarget null
                // and host.busy false give enabled.
                enabled = !flag || host.pendingTarget.getValue() == null && !(Boolean) host.busy.getValue();
            } else {
                action = new ImportExportTask(host, activity, first, second, third, (byte) 0);
                // With no copy yet, OK starts making one, and it needs both a valid form and flag
                // clear.
                enabled = this.enabled && !flag;
            }
        } else {
            // Adding needs all of these: flag false, no message (second null), a known
            // destination, a chosen container and at least one waiting URI. If any one is missing,
            // OK only acknowledges.
            boolean add = !flag && second == null && this.enabled && target != null && !host.getPendingUris().isEmpty();
            // Otherwise OK acknowledges the message: with none left the panel goes idle (SwitchTask 2).
            action = add ? this : new SwitchTask(first, null, host, (byte) 2, false);
            // The message dialog's OK is never disabled.
            enabled = true;
        }
        EntryMapper.textButton(action, null, enabled, null, null, null, CamMatrices.confirmButtonContent, c, 805306368, 506);
        return Unit.INSTANCE;
    }

    /** The message dialog's add: the waiting files go into the chosen container. */
    @Override
    public final Object invoke() {
        // target is always non-null here, because this object is the action only when add held,
        // and add requires target. The selection is stored, then the result of RequestAction kind
        // 0 is returned.
        host.selectedId.setValue(((ArchiveInfo) target).id);
        return new RequestAction(activity, (byte) 0).invoke();
    }
}
