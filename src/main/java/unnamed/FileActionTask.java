/*
 * Runs one of three file actions for a Uri, chosen by variant. Variant 0 runs a backup step under
 * SessionManager.runLocked, 1 runs an import through it, and any other value deletes through a
 * Retrier. Outcomes are shown to the user through Toaster.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.valsara.android.dev.R;

import kotlin.jvm.internal.Ref;

public final class FileActionTask implements Runnable {
    public final byte variant;
    public final Context context;
    public final Uri uri;

    public FileActionTask(Context context, Uri uri, byte variant) {
        this.variant = variant;
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final void run() {
        Context context = this.context;
        Uri sourceUri = this.uri;
        switch (this.variant) {
            case 0: {
                // The SwitchTask receives this holder and may fill element; a null element after
                // the call means there is no record, and nothing more is done.
                Ref.ObjectRef result = new Ref.ObjectRef();
                boolean backupSuccess = SessionManager.INSTANCE.runLocked(R.string.change_failed, context.getString(R.string.upgrade_backup), true, true, null, null, null, R.string.error_busy,
                        new SwitchTask(result, context, sourceUri, (byte) 12));
                ImportedFile record = (ImportedFile) result.element;
                if (record != null) {
                    if (backupSuccess) {
                        Toaster.INSTANCE.post(new ChangeEvent(record));
                    } else {
                        // On failure the record's staged file is removed instead of a change being
                        // announced.
                        LibraryManager.removeStagedFile(record.file);
                    }
                }
                return;
            }
            case 1: {
                boolean importSuccess = SessionManager.INSTANCE.runLocked(R.string.import_failed, null, false, true, null, null, null, R.string.error_busy,
                        new UriAction(context, sourceUri, (byte) 0));
                if (importSuccess) {
                    Toaster.show(context.getString(R.string.imported));
                }
                return;
            }
            default: {
                // Deletion goes through retrier.call, and a false result shows the failure
                // message.
                Retrier retrier = new Retrier(true, new DefaultLocalProvider((byte) 6));
                try {
                    boolean deleteSuccess = ((Boolean) retrier.call(new UriAction(context, sourceUri, (byte) 1))).booleanValue();
                    if (!deleteSuccess) {
                        Toaster.show(context.getString(R.string.delete_copy_failed));
                    }
                } catch (Exception error) {
                    // An exception is handled like a false result, after retrier.release is given
                    // a second provider.
                    retrier.release(new DefaultLocalProvider((byte) 7));
                    Toaster.show(context.getString(R.string.delete_copy_failed));
                }
                return;
            }
        }
    }
}
