/*
 * Turns each activity result into its follow-up step. The kind byte chosen when the callback was
 * registered selects the branch, and the activity's ExportHost supplies the pending request, the
 * picker lock and the observable states. Branches that start long work hand it to
 * SessionManager.executor, so the callback returns at once. Results the user cancelled arrive as
 * null URIs or intents and end their branch without effect. The return value is always Unit.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.valsara.android.MainActivity;
import com.valsara.android.dev.R;

import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The activity-result callbacks of MainActivity, picked by kind (the launcher they belong to):
 * 0 document picker, 1 folder picker, 2 settings, 3 notification permission, 4 multi-file picker,
 * 5 destination folder of an encrypted copy (or of the library's export), 6 container import, 7 share, 8 the document a container
 * is exported to (the container's id waits in the activity's exportingName meanwhile).
 * Every picker result gives the picker back, so another one can open.
 */
public final class ResultCallbackLambda implements Function1 {
    public final MainActivity activity;
    public final byte kind;

    public ResultCallbackLambda(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object result) {
        MainActivity activity = this.activity;
        ExportHost host = activity.getAttachmentModel();
        switch (kind) {
            case 0: {
                // A single document picked for the add panel, or as the VeraCrypt form's source.
                Object request = host.pendingRequest;
                // The request is captured before the picker is released, and the branch below
                // decides from that copy.
                host.releasePicker();
                Uri uri = (Uri) result;
                if (request == PickerTarget.VeraCryptSource) {
                    Object form = Toaster.current();
                    // The URI goes into the form's first state only when the current screen is a
                    // kind-0 LibraryScreen; any other screen drops it. The break below keeps it
                    // out of the add panel either way.
                    if (uri != null && form instanceof LibraryScreen && ((LibraryScreen) form).kind == 0) {
                        ((ParcelableMutableState[]) ((LibraryScreen) form).first)[0].setValue(new ShortcutUri(uri));
                    }
                    break;
                }
                // addFiles answers false when it refuses the new files, which is shown as the busy
                // message. A null URI (picker cancelled) skips both steps.
                if (uri != null && !ExportHost.addFiles(host, EntryMapper.listOf(uri), false, false, 8)) {
                    MessageDispatcher.showMessage(activity.getString(R.string.add_files_busy));
                }
                break;
            }
            case 1: {
                // The folder for the add-folder job; the tree grant is kept for the copy.
                host.releasePicker();
                Uri tree = (Uri) result;
                if (tree == null) {
                    break;
                }
                try {
                    // Persisting the read grant lets later work keep reading the tree. If the
                    // system refuses the grant, no job starts and the retry message is shown
                    // instead.
                    activity.getContentResolver().takePersistableUriPermission(tree, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } catch (SecurityException lost) {
                    MessageDispatcher.showMessage(activity.getString(R.string.add_folder_retry));
                    break;
                }
                if (!host.addFolder(tree)) {
                    MessageDispatcher.showMessage(activity.getString(R.string.add_files_busy));
                } else {
                    // The folder's name is resolved only after addFolder has accepted the tree.
                    host.resolveFolderName(activity.getApplicationContext());
                }
                break;
            }
            case 3: {
                // Granted or not, the entry waiting for the answer is opened now.
                Pair slot = MessageDispatcher.getPendingSlot();
                if (slot != null) {
                    // The slot is emptied before the entry opens, so the same request is consumed
                    // only once.
                    MessageDispatcher.pendingSlotState.setValue(null);
                    activity.openEntry((Message) slot.getFirst(), (Boolean) slot.getSecond());
                }
                break;
            }
            case 4: {
                // The multi-file picker: the files go to the add panel, or to a new encrypted copy.
                Object request = host.pendingRequest;
                host.releasePicker();
                List uris = urisOf((Intent) result);
                // An empty list covers both a cancelled picker (null intent) and a result that
                // carries no URIs.
                if (uris.isEmpty()) {
                    break;
                }
                if (!ExportHost.addFiles(host, uris, false, false, 8)) {
                    MessageDispatcher.showMessage(activity.getString(R.string.add_files_busy));
                } else if (request == PickerTarget.EncryptedCopy) {
                    // The encrypted-copy step follows only when the request asked for it and
                    // addFiles accepted the files.
                    host.chooseEncrypted();
                }
                break;
            }
            case 5: {
                // The folder an encrypted copy is saved into.
                host.releasePicker();
                java.io.File copy = (java.io.File) host.pendingTarget.getValue();
                // The waiting copy is taken and cleared in one step, so no later folder result can
                // reuse it.
                host.pendingTarget.setValue(null);
                Intent data = (Intent) result;
                Uri tree = data != null ? data.getData() : null;
                // Without a copy waiting, the folder is the one the whole library is exported to.
                if (copy == null && tree != null) {
                    SessionManager.executor.execute(new TaskRunnable(activity.getApplicationContext(), new java.util.concurrent.atomic.AtomicBoolean(), tree, (byte) 4));
                    break;
                }
                // A copy is saved only when both the copy and the folder are present and
                // host.isActiveFor accepts this activity and copy.
                if (copy == null || tree == null || !host.isActiveFor(activity, copy)) {
                    break;
                }
                Context context = activity.getApplicationContext();
                host.setMessage(null);
                host.busy.setValue(Boolean.TRUE);
                // The new cancel flag is stored on the host and also handed to the task, so both
                // share one flag.
                java.util.concurrent.atomic.AtomicBoolean cancelled = host.cancelFlag = new java.util.concurrent.atomic.AtomicBoolean();
                // The list collects the documents created in the folder, for clean-up on failure.
                SessionManager.executor.execute(new ExportTask(context, host, cancelled, copy, tree, new ArrayList()));
                break;
            }
            case 6: {
                // A container file picked for import into the library, or staged for its upgrade.
                boolean upgrade = host.pendingRequest == PickerTarget.Upgrade;
                // Whether this is an upgrade is read before the picker is released. Byte 0 makes
                // the task an upgrade and byte 1 an import.
                host.releasePicker();
                Intent data = (Intent) result;
                Uri uri = data != null ? data.getData() : null;
                if (uri != null) {
                    SessionManager.executor.execute(new FileActionTask(activity.getApplicationContext(), uri, upgrade ? (byte) 0 : (byte) 1));
                }
                break;
            }
            case 8: {
                host.releasePicker();
                String id = activity.exportingName;
                // The waiting container id is consumed even when the pick was cancelled, so a
                // later result never exports with an old id.
                activity.exportingName = null;
                Uri uri = (Uri) result;
                if (id != null && uri != null) {
                    SessionManager.executor.execute(new TaskRunnable(activity.getApplicationContext(), id, uri, (byte) 5));
                }
                break;
            }
            // Kinds 2 and 7, and any kind without its own branch, end up here.
            default:
                // Settings and share screens only come back; their effect is read anew.
                host.releasePicker();
                break;
        }
        return Unit.INSTANCE;
    }

    /** The URIs of a picker result: the clip items, or the single data URI. */
    public static List urisOf(Intent data) {
        // Clip items take precedence: a result with two clip URIs gives those two and ignores
        // getData. The data URI is used only when no clip item had a URI. Null item URIs are
        // skipped, and a null intent gives an empty list.
        ArrayList uris = new ArrayList();
        if (data == null) {
            return uris;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }
}
