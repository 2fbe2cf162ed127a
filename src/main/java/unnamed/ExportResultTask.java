/*
 * Posts a single toast from what the export job left in the shared Ref holders.
 */
package unnamed;

import android.content.Context;

import com.valsara.android.dev.R;

import kotlin.jvm.internal.Ref;

/**
 * Tells the user how a library export ended (run on the main thread): the job's error text when
 * it failed, "not all containers were exported" when it stopped early, or that the copies were
 * saved and verified.
 */
public final class ExportResultTask implements Runnable {
    public final boolean completed;
    public final Context context;
    public final Ref.IntRef exported;
    public final Ref.ObjectRef error;

    public ExportResultTask(boolean completed, Context context, Ref.IntRef exported, Ref.ObjectRef error) {
        this.completed = completed;
        this.context = context;
        this.exported = exported;
        this.error = error;
    }

    @Override
    public final void run() {
        // A non-null error text always wins. Only without one does completed choose between the
        // verified and the incomplete message; for example, error null with completed false gives
        // library_export_incomplete.
        String message = (String) error.element;
        if (message == null) {
            message = context.getString(completed ? R.string.export_verified : R.string.library_export_incomplete);
        }
        Toaster.show(message);
    }
}
