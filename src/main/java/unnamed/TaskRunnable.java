/*
 * Runs one of seven actions, picked by the variant byte, on three objects captured at
 * construction. Variants 5 and 4 run export work under SessionManager.runLocked and then report
 * the outcome by toast or on the main executor; variant 3 starts loading the emoji font; variant 2
 * starts a floating action mode; variants 1 and 0 apply results to an ExportHost unless it has
 * been closed; the default renames an archive. Each run call performs exactly one branch and
 * returns.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.ActionMode;

import com.valsara.android.dev.R;

import java.io.File;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Ref;

public final class TaskRunnable implements Runnable
{
    /**
     * Values outside 0 to 5 run the rename branch at the end.
     */
    public final byte variant;
    public final Object first;
    public final Object second;
    public final Object third;
    
    public TaskRunnable(final Object first, final Object second, final Object third, final byte variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }
    
    @Override
    public final void run() {
        final byte variant = this.variant;
        RenameAction noAction = null;
        switch (variant) {
            case 5: {
                final Context context = (Context)this.first;
                final String s = (String)this.second;
                final Uri uri = (Uri)this.third;
                final Ref.BooleanRef flag = new Ref.BooleanRef();
                final Ref.BooleanRef flag2 = new Ref.BooleanRef();
                final AtomicBoolean atomicBoolean = new AtomicBoolean();
                // flag, flag2 and atomicBoolean start false and are handed to BackgroundTask2, so
                // the outcome read below depends on what that task sets: success shows verified or
                // unverified, failure with flag unset shows busy, failure with flag and
                // atomicBoolean set posts a UriAction, and any other failure shows nothing.
                if (SessionManager.INSTANCE.runLocked(R.string.export_failed, null, false, true, null, null, null, R.string.error_busy, new BackgroundTask2(flag, flag2, context, uri, s, atomicBoolean))) {
                    Toaster.show(context.getString(flag2.element ? R.string.export_verified : R.string.export_unverified));
                }
                else if (!flag.element) {
                    Toaster.show(context.getString(R.string.error_busy));
                }
                else if (atomicBoolean.get()) {
                    Toaster.INSTANCE.post(new UriAction(uri));
                }
                return;
            }
            case 4: {
                final Context context2 = (Context)this.first;
                final AtomicBoolean atomicBoolean2 = (AtomicBoolean)this.second;
                final Uri uri2 = (Uri)this.third;
                final Object[] args = new Object[1];
                final Ref.IntRef fileCounter = new Ref.IntRef();
                final Ref.LongRef lastUpdate = new Ref.LongRef();
                final Ref.ObjectRef holder = new Ref.ObjectRef();
                // fileCounter is still 0 here, so the progress text is first formatted with 0.
                args[0] = fileCounter.element;
                final boolean completed = SessionManager.INSTANCE.runLocked(R.string.library_export_incomplete, context2.getString(R.string.library_export_count, args), true, true, atomicBoolean2, atomicBoolean2, new ErrorReporter(holder, (byte)3), R.string.error_busy, new ImportExportTask(context2, uri2, atomicBoolean2, fileCounter, lastUpdate, (byte)3));
                // The completion flag, the counter and the error holder reach ExportResultTask
                // only after runLocked has returned.
                context2.getMainExecutor().execute(new ExportResultTask(completed, context2, fileCounter, holder));
                return;
            }
            case 3: {
                final FontLoaderConfig config = (FontLoaderConfig)this.first;
                final ComposeRuntime composeRuntime = (ComposeRuntime)this.second;
                final ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor)this.third;
                try {
                    final FontConfig fontConfig = ObjectsUtil.createFontConfig((Context)config.context);
                    // Thrown inside the try, so a missing provider takes the same failure path as
                    // any other error.
                    if (fontConfig == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    final FontLoader loader = (FontLoader)fontConfig.loader;
                    // The executor is set under the loader's lock before load is called.
                    synchronized (loader.lock) {
                        loader.executor = threadPoolExecutor;
                    }
                    fontConfig.loader.load(new LoadCallback(composeRuntime, threadPoolExecutor));
                }
                catch (final Throwable t) {
                    // Any failure reports to composeRuntime and shuts the executor down; on
                    // success the executor is left running.
                    composeRuntime.onFailure(t);
                    threadPoolExecutor.shutdown();
                }
                return;
            }
            case 2: {
                final ToolbarHost host = (ToolbarHost)this.first;
                final TextActionMenu menu = (TextActionMenu)this.second;
                final ToolbarSession session = (ToolbarSession)this.third;
                // Type 1 is ActionMode.TYPE_FLOATING; a null result means no action mode started,
                // and the session is closed.
                final ActionMode startActionMode = host.view.startActionMode(new SelectionActionModeCallback(menu), 1);
                ObjectsUtil.equal(host.actionMode, startActionMode);
                if (startActionMode == null) {
                    session.close();
                }
                return;
            }
            case 1: {
                final ExportHost exportHost = (ExportHost)this.first;
                final String s2 = (String)this.second;
                final String s3 = (String)this.third;
                // The name is applied only while the host is open and its pending name still
                // equals s2: pending "a" with s2 "a" clears pending and sets s3 as resolved, while
                // pending "b" leaves both untouched.
                if (exportHost.closed) {
                    return;
                }
                if (!ObjectsUtil.equal((String)exportHost.pendingName.getValue(), s2)) {
                    return;
                }
                exportHost.pendingName.setValue(null);
                exportHost.resolvedName.setValue(s3);
                return;
            }
            case 0: {
                final ExportHost exportHost2 = (ExportHost)this.first;
                final Ref.ObjectRef holder2 = (Ref.ObjectRef)this.second;
                final Ref.ObjectRef holder3 = (Ref.ObjectRef)this.third;
                // An open host takes the file and the name, clears its message and stops loading;
                // a closed host gets nothing, and a non-null file is handed to deleteIfUnused
                // instead.
                if (!exportHost2.closed) {
                    final File file = (File)holder2.element;
                    exportHost2.selectedFile.setValue(file);
                    exportHost2.setFileName((String)holder3.element);
                    exportHost2.setMessage(null);
                    exportHost2.setLoading(false);
                    return;
                }
                final File file2 = (File)holder2.element;
                if (file2 != null) {
                    final FileUtils2 fileUtils = FileUtils2.INSTANCE;
                    FileUtils2.deleteIfUnused(file2);
                }
                return;
            }
            default: {
                final Context context3 = (Context)this.first;
                final ArchiveInfo archiveInfo = (ArchiveInfo)this.second;
                final String newLabel = (String)this.third;
                boolean renamed;
                try {
                    final LibraryManager instance3 = LibraryManager.instance;
                    renamed = instance3.tryRelabel(context3, archiveInfo, newLabel);
                }
                catch (final Exception ex) {
                    Toaster.show(context3.getString(R.string.rename_failed));
                    renamed = true;
                }
                final Toaster toaster3 = Toaster.INSTANCE;
                // Posting happens only while the current toast is a RenameAction: a false result
                // from tryRelabel posts a new RenameAction for the archive, and any other outcome
                // posts noAction, which is null.
                if (Toaster.current() instanceof RenameAction) {
                    toaster3.post(!renamed ? new RenameAction(archiveInfo, true) : noAction);
                }
                return;
            }
        }
    }
}
