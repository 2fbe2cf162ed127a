/*
 * One Runnable carries several unrelated jobs chosen by mode, with five untyped slots
 * reinterpreted in each case, so whoever builds it must fill the slots in the exact order the
 * matching case casts them. Modes 0 and 1 publish import results into a ProgressListener, mode 2
 * measures text inside a nested mutable snapshot, and mode 3 applies window styling. Mode 4 runs a
 * guarded import through SessionManager and then zeroes two byte buffers. Any other mode tries to
 * unlock an archive with a saved password and reports a message to a callback.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Trace;
import android.view.View;
import android.view.Window;

import com.valsara.android.MainActivity;
import com.valsara.android.dev.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.Result;
import kotlin.jvm.functions.Function1;

public final class BackgroundTask implements Runnable {
    /**
     * Selects the case in run; every value other than 0 to 4 falls to the default branch.
     */
    public final byte mode;
    /**
     * Their types depend on mode; see the casts at the top of each case.
     */
    public final Object first, second, third, fourth, fifth;

    public BackgroundTask(Object first, Object second, Object third, Object fourth, Object fifth, byte mode) {
        this.mode = mode;
        this.first = first; this.second = second; this.third = third; this.fourth = fourth; this.fifth = fifth;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                ProgressListener listener = (ProgressListener) first;
                ExportResult result = (ExportResult) second;
                DestinationPicker target = (DestinationPicker) third;
                List<AddedFile> delivered = (List<AddedFile>) fourth;
                List<AddedFile> requested = (List<AddedFile>) fifth;
                // A disposed listener gets no further updates, so a late completion is dropped.
                if (listener.disposed) {
                    return;
                }
                List empty = Collections.EMPTY_LIST;
                if (result != null) {
                    // With a result, the entries collapse to one AddedFile for its fileName, or to
                    // an empty list when fileName is null.
                    SessionManager.INSTANCE.setEntries(target, result.fileName != null ? Assertions.listOf(new AddedFile(result.fileName, result.status, false, result.details, 4)) : empty);
                    int completed = result.addedCount;
                    int total = result.totalCount;
                    ConflictCode code = result.status;
                    Integer doneBytes = result.messageRes;
                    boolean folderUri = result.incomplete;
                    // Copies addedCount, totalCount, status, messageRes and incomplete into a
                    // fresh ExportResult whose fourth and last arguments are null.
                    listener.exportResult.setValue(new ExportResult(completed, total, code, null, doneBytes, folderUri, null));
                    listener.activeRequest.setValue(null);
                    listener.pendingText.setValue(null);
                } else {
                    int saved = 0;
                    if (!delivered.isEmpty()) {
                        for (AddedFile file : delivered) {
                            // The pre-increment wraps below zero only after Integer.MAX_VALUE
                            // matches, and that case is raised as an ArithmeticException instead
                            // of producing a negative count.
                            if (file.state == ConflictCode.Saved && ++saved < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                    }
                    int uncertain = 0;
                    if (!delivered.isEmpty()) {
                        for (AddedFile file : delivered) {
                            if (file.state == ConflictCode.Uncertain && ++uncertain < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                    }
                    SessionManager.INSTANCE.setEntries(target, delivered);
                    boolean anyMarked = false;
                    for (AddedFile file : delivered) {
                        if (file.possiblyIncomplete) {
                            anyMarked = true;
                            break;
                        }
                    }
                    // Files that are neither Saved nor Uncertain count as failed, and files
                    // requested but not delivered count as missing. Example: 5 requested and 4
                    // delivered, with 2 Saved and 1 Uncertain, gives counts 2, 1, 1 and 1.
                    ErrorState state = new ErrorState(
                            anyMarked,
                            saved,
                            (delivered.size() - saved) - uncertain,
                            uncertain,
                            requested.size() - delivered.size()
                    );
                    listener.importSummary.setValue(state);
                }
                // Both branches end here, so the listener holds no pending entries and no active
                // task afterwards, whichever branch ran.
                listener.pendingEntries.setValue(empty);
                listener.setActiveTask(null);
                return;
            }
            case 1: {
                ProgressListener listener = (ProgressListener) first;
                AtomicBoolean cancelled = (AtomicBoolean) second;
                String generated = (String) third;
                Object result = fourth;
                Context context = (Context) fifth;
                if (listener.disposed) {
                    return;
                }
                // Cleared before the outcome is examined, so the task is released on success,
                // failure and cancellation alike.
                listener.setActiveTask(null);
                // A null text without cancellation means the job failed; fourth then holds a
                // kotlin Result, possibly a Failure carrying the cause.
                if (cancelled.get() || generated == null) {
                    listener.clearPending();
                    if (!cancelled.get()) {
                        Throwable cause = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                        // A UserVisibleException supplies its own message, a CancelledException
                        // maps to add_files_source_stalled, and anything else, including no
                        // failure at all, maps to add_folder_invalid.
                        int message = cause instanceof UserVisibleException
                                ? ((UserVisibleException) cause).messageRes
                                : (cause instanceof CancelledException
                                ? R.string.add_files_source_stalled
                                : R.string.add_folder_invalid);
                        MessageDispatcher.showText(context.getString(message));
                    }
                } else {
                    listener.pendingText.setValue(generated);
                }
                return;
            }
            case 2: {
                TextMeasureRequest request = (TextMeasureRequest) first;
                LayoutDirection layoutDirection = (LayoutDirection) second;
                String text = (String) third;
                Density density = (Density) fourth;
                Constraints constraints = (Constraints) fifth;
                // Every exit below, normal or by exception, ends this trace section exactly once.
                Trace.beginSection("BackgroundTextMeasurement");
                MutableSnapshot snapshot;
                try {
                    Snapshot current = Snapshots.current();
                    MutableSnapshot mutable = null;
                    if (current instanceof MutableSnapshot) {
                        mutable = (MutableSnapshot) current;
                    }
                    // Measurement runs in a nested mutable snapshot so the state it touches stays
                    // isolated until apply; a read-only current snapshot cannot provide one, hence
                    // the exception.
                    snapshot = mutable == null ? null : mutable.takeNestedMutableSnapshot(null, null);
                    if (snapshot == null) {
                        throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
                    }
                } catch (Throwable t) {
                    Trace.endSection();
                    throw t;
                }
                try {
                    // enter makes the snapshot current on this thread and returns the previous
                    // one, which the finally block restores even if measuring throws.
                    Snapshot previous = snapshot.enter();
                    try {
                        TextMeasurer measurer = new TextMeasurer(text, TextMeasureUtils.resolveDefaults(request, layoutDirection), Collections.EMPTY_LIST, Collections.EMPTY_LIST, constraints, density);
                        // Both widths are computed here and their return values are not kept.
                        measurer.measureMaxWidth();
                        measurer.measureMinWidth();
                    } finally {
                        Snapshot.restore(previous);
                    }
                } catch (Throwable t) {
                    try {
                        // On failure the snapshot is disposed without being applied, so none of
                        // its changes are published.
                        snapshot.dispose();
                        throw t;
                    } catch (Throwable t2) {
                        Trace.endSection();
                        throw t2;
                    }
                }
                try {
                    // apply publishes the recorded changes and check throws if that failed;
                    // disposal follows a successful apply.
                    snapshot.apply().check();
                    snapshot.dispose();
                } catch (Throwable t) {
                    Trace.endSection();
                    throw t;
                }
                Trace.endSection();
                return;
            }
            case 3: {
                WindowStyleApplier applier = (WindowStyleApplier) first;
                ThemeColors previousColors = (ThemeColors) second;
                ThemeColors updatedColors = (ThemeColors) third;
                MainActivity activity = (MainActivity) fourth;
                View view = (View) fifth;
                Window window = activity.getWindow();
                // isLight is a function of the view's Resources; it is evaluated for both the old
                // and the new colors so the applier receives both answers.
                boolean previousLight = ((Boolean) previousColors.isLight.invoke(view.getResources())).booleanValue();
                boolean updatedLight = ((Boolean) updatedColors.isLight.invoke(view.getResources())).booleanValue();
                applier.apply(previousColors, updatedColors, window, view, previousLight, updatedLight);
                return;
            }
            case 4: {
                Context context = (Context) first;
                byte[] buffer = (byte[]) second;
                byte[] secondBuffer = (byte[]) third;
                Uri source = (Uri) fourth;
                byte[] secret = (byte[]) fifth;
                try {
                    // runLocked receives the failure and busy message ids, the veracrypt_capturing
                    // text and an ImportExportTask built from the URI, the secret and both
                    // buffers; only a true return shows veracrypt_imported.
                    if (SessionManager.INSTANCE.runLocked(R.string.veracrypt_import_failed, context.getString(R.string.veracrypt_capturing), true, true, null, null, null, R.string.error_busy, new ImportExportTask(context, source, secret, buffer, secondBuffer, (byte) 4))) {
                        MessageDispatcher.showText(context.getString(R.string.veracrypt_imported));
                    }
                    return;
                } finally {
                    // Zeroing sits in finally, so both buffers are wiped whether runLocked returns
                    // true, returns false or throws.
                    Arrays.fill(buffer, 0, buffer.length, (byte) 0);
                    Arrays.fill(secondBuffer, 0, secondBuffer.length, (byte) 0);
                }
            }
            default: {
                Context context = (Context) first;
                ArchiveInfo archive = (ArchiveInfo) second;
                Message notice = (Message) third;
                String volumeName = (String) fourth;
                Function1 callback = (Function1) fifth;
                // Stays null on success and whenever a notice was already shown; the callback
                // receives it at the end.
                String message = null;
                try {
                    // Unlocking is attempted only from the Locked phase; in any other phase the
                    // busy message is returned.
                    if (SessionManager.INSTANCE.getState().phase != SessionPhase.Locked) {
                        message = context.getString(R.string.error_busy);
                    } else {
                        VolumeType type = LibraryManager.instance.readStatus(context, archive);
                        // Only LEGACY and PASSWORD_ONLY volumes are tried with a saved password;
                        // other types just show the given notice.
                        if (type == VolumeType.LEGACY || type == VolumeType.PASSWORD_ONLY) {
                            Pair credentials = VolumeOps.findSavedPassword(archive.id, volumeName);
                            if (credentials == null) {
                                MessageDispatcher.instance.show(Message.withText(notice, R.string.saved_password_unavailable));
                            } else if (!VolumeOps.unlock(context, archive, (byte[]) credentials.getFirst(), (String) credentials.getSecond(), !archive.readOnly, false, false, null)) {
                                // A wrong saved password clears the archive's label and shows
                                // saved_password_forgotten; any other failure returns the
                                // session's error text.
                                if (SessionManager.INSTANCE.getState().wrongPassword) {
                                    try {
                                        LibraryManager.instance.setLabel(context, archive, null);
                                    } catch (Exception ignored) {
                                        // Failing to clear the label only shows setting_failed;
                                        // the forgotten-password notice below still appears.
                                        MessageDispatcher.showText(context.getString(R.string.setting_failed));
                                    }
                                    MessageDispatcher.instance.show(Message.withText(notice, R.string.saved_password_forgotten));
                                } else {
                                    message = SessionManager.INSTANCE.getState().error;
                                }
                            }
                        } else {
                            MessageDispatcher.instance.show(notice);
                        }
                    }
                } catch (Throwable t) {
                    // On an exception the callback still runs, with null, before the exception
                    // propagates.
                    if (callback != null) {
                        callback.invoke(null);
                    }
                    throw t;
                }
                if (callback != null) {
                    callback.invoke(message);
                }
                return;
            }
        }
    }
}
