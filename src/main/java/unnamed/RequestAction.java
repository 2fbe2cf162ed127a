/*
 * Finds the target container and runs SwitchTask on it with the activity and the attachment model.
 */
package unnamed;

import com.valsara.android.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The add button of the add panel: copies the waiting files or folder into the open container
 * (the chosen destination when one was picked), if it is still in the library.
 */
public final class RequestAction implements Function0 {
    public final MainActivity activity;
    public final byte kind;

    public RequestAction(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ExportHost host = activity.getAttachmentModel();
        String id = (String) host.selectedId.getValue();
        if (id == null) {
            // With no selection, the session's container is used.
            id = SessionManager.getState().containerId;
        }
        ArchiveInfo target = null;
        // This is a linear search, and the first container with an equal id wins; a null id
        // matches none, since String.equals(null) is false.
        for (Object entry : LibraryManager.getContainers()) {
            if (((ArchiveInfo) entry).id.equals(id)) {
                target = (ArchiveInfo) entry;
                break;
            }
        }
        // A container no longer in the library leaves the click without effect.
        if (target != null) {
            new SwitchTask(activity, target, host, (byte) 0).invoke();
        }
        return Unit.INSTANCE;
    }
}
