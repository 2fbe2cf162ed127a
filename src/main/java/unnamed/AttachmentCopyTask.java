/*
 * Runs the import of a received container under SessionManager.runLocked with a BackgroundTask2
 * that can store its result in a shared holder. Afterwards it always posts finish to the main
 * executor, even when runLocked throws. finish first resets the host's copy flags and progress, so
 * the UI leaves the copying state on every outcome, and only then decides whether to hand the
 * imported container to the unlock handler.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.valsara.android.dev.R;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Imports a container received from another app into the library (runs on the session executor,
 * as the session's job titled "copying received container"). Afterwards, on the main thread, the
 * model leaves the copying state and the imported container's unlock dialog is shown through the
 * model's unlock handler (only set while an activity is on top; otherwise "imported" is shown).
 * A cancelled copy just ends.
 */
public final class AttachmentCopyTask implements Runnable {
    public final ExportHost host;
    public final String title;
    public final AtomicBoolean cancelled;
    public final Context context;
    public final Function1 opener;
    public final Uri source;
    public final Function1 onError;

    public AttachmentCopyTask(ExportHost host, String title, AtomicBoolean cancelled, Context context, Function1 opener, Uri source, Function1 onError) {
        this.host = host;
        this.title = title;
        this.cancelled = cancelled;
        this.context = context;
        this.opener = opener;
        this.source = source;
        this.onError = onError;
    }

    @Override
    public final void run() {
        // Shared between the background task and the main-thread cleanup; element stays null
        // unless the task stores an ImportedFile there.
        final Ref.ObjectRef holder = new Ref.ObjectRef();
        try {
            SessionManager.runLocked(R.string.import_failed, title, cancelled, host.lockState, onError,
                    new BackgroundTask2(holder, context, opener, source, new DestinationNameProvider(context, (byte) 3), host), 136);
        } finally {
            // The finally block makes the cleanup run even when runLocked throws, and the holder
            // is read only inside the posted runnable.
            context.getMainExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    finish((ImportedFile) holder.element);
                }
            });
        }
    }

    /** Main thread: the outcome of the copy. */
    public final void finish(ImportedFile imported) {
        ExportHost host = this.host;
        host.copyPending.setValue(Boolean.FALSE);
        host.copyRequested.setValue(Boolean.FALSE);
        host.setCompleted(false);
        host.setProgress(null);
        // A disposed host, a set cancel flag or a missing container all stop here after the reset,
        // so nothing is shown.
        if (host.disposed || cancelled.get() || imported == null || imported.archiveInfo == null) {
            return;
        }
        host.attachmentsEnabled.setValue(Boolean.FALSE);
        host.clearPending();
        MethodRef unlock = host.unlockHandler;
        // A missing handler or any answer other than TRUE falls back to the imported message; TRUE
        // means the handler took over.
        if (unlock == null || !Boolean.TRUE.equals(unlock.invoke(imported.archiveInfo))) {
            MessageDispatcher.showMessage(context.getString(R.string.imported));
        }
    }
}
