/*
 * Keeps the main screen's add, attachment and encrypted-copy state as observable states that
 * screens read and jobs write. Pending work enters through addFiles or addFolder, which refuse
 * while isBusy; a running job is marked by a non-null progress value, which isBusy, isReady and
 * complete all test, and clearing it frees the panel. Background results return through the main
 * executor, and running work is tied to the AtomicBoolean in cancelFlag, which resolveFolderName
 * replaces with a fresh one, so complete, closeEncryptedCopy and onCleared cancel by setting that
 * flag. After onCleared, disposed and closed make isReady, isActiveFor and canWrite answer false.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.valsara.android.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The main screen's view model. It holds the files waiting to be added (picked, shared or opened
 * from another app), the add-files progress and results, the attachment import, and the
 * encrypted-copy dialog (the copy being built, saved or shared). One instance lives per activity
 * task and survives recreation; every field the screens read is a state, so a write reruns the
 * screens.
 *
 * <p>Several callers reach the same state under different names (the names of the jobs that use
 * it); those fields hold the same state object.
 */
public class ExportHost {
    /** Marks this model as the picker owner in MessageDispatcher.pickerOwner. */
    public final Object pickerToken = new Object();

    /** Files waiting to be added or copied (content URIs); empty when nothing is pending. */
    public final ParcelableMutableState pendingEntries = AppHelpers.stateOf(Collections.EMPTY_LIST);
    /** The folder picked for the add-folder job, or null. */
    public final ParcelableMutableState targetFolder = AppHelpers.stateOf(null);
    /**
     * Alias fields hold the same state object as the field they copy; a write through one name is
     * seen through all of them.
     */
    public final ParcelableMutableState folderSelection = targetFolder;
    /** The URI whose display name is being looked up; cleared when the name arrives. */
    public final ParcelableMutableState pendingName = AppHelpers.stateOf(null);
    /** The display name of the picked folder. */
    public final ParcelableMutableState pendingText = AppHelpers.stateOf(null);
    public final ParcelableMutableState resolvedName = pendingText;
    public final ParcelableMutableState folderName = pendingText;
    /** Whether the pending files are a selection shared to this instance only (SEND). */
    public final ParcelableMutableState sharedSelection = AppHelpers.stateOf(Boolean.FALSE);
    /** Id of the container chosen as the destination of the pending files. */
    public final ParcelableMutableState selectedId = AppHelpers.stateOf(null);
    /** Progress of the running add, attachment import or encrypted copy; null when idle. */
    public final ParcelableMutableState progress = AppHelpers.stateOf(null);
    /** Result of an add-folder run. */
    public final ParcelableMutableState exportResult = AppHelpers.stateOf(null);
    /** Summary of an add-files run. */
    public final ParcelableMutableState importSummary = AppHelpers.stateOf(null);
    /** The request being worked on (kept while its result is pending). */
    public final ParcelableMutableState activeRequest = AppHelpers.stateOf(null);

    /** The user-visible message of the panel or dialog; null shows none. */
    public final ParcelableMutableState message = AppHelpers.stateOf(null);
    public final ParcelableMutableState status = message;
    public final ParcelableMutableState statusMessage = message;
    /** Text of the last encrypted-copy failure, shown under the dialog. */
    public final ParcelableMutableState resultText = AppHelpers.stateOf(null);

    /** A container file was opened from another app and can be imported. */
    public final ParcelableMutableState attachmentsEnabled = AppHelpers.stateOf(Boolean.FALSE);
    public final ParcelableMutableState attachmentError = AppHelpers.stateOf(null);
    /** An attachment copy is running or queued. */
    public final ParcelableMutableState copyPending = AppHelpers.stateOf(Boolean.FALSE);
    /** The user asked for the attachment import. */
    public final ParcelableMutableState copyRequested = AppHelpers.stateOf(Boolean.FALSE);
    /** Id of the container being unlocked with a saved password, and the outcome text. */
    public final ParcelableMutableState decryptingId = AppHelpers.stateOf(null);
    public final ParcelableMutableState decryptResult = AppHelpers.stateOf(null);

    /** The encrypted-copy dialog is open. */
    public final ParcelableMutableState encryptedCopyRequested = AppHelpers.stateOf(Boolean.FALSE);
    public final ParcelableMutableState exportEnabled = encryptedCopyRequested;
    /** The finished encrypted copy (ready to save or share). */
    public final ParcelableMutableState selectedFile = AppHelpers.stateOf(null);
    public final ParcelableMutableState outputFlow = selectedFile;
    public final ParcelableMutableState copySource = selectedFile;
    /** The copy waiting for the destination folder picker. */
    public final ParcelableMutableState pendingTarget = AppHelpers.stateOf(null);
    public final ParcelableMutableState copyTarget = pendingTarget;
    /** The copy is being saved into the picked folder. */
    public final ParcelableMutableState busy = AppHelpers.stateOf(Boolean.FALSE);
    public final ParcelableMutableState busyFlow = busy;
    public final ParcelableMutableState copyInProgress = busy;
    /** The copy was built and is being published (the progress shows finalizing). */
    public final ParcelableMutableState completed = AppHelpers.stateOf(Boolean.FALSE);
    public final ParcelableMutableState loading = AppHelpers.stateOf(Boolean.FALSE);

    /** State of the location dialog (saved destinations of the add-folder job). */
    public final ParcelableMutableState pendingResult = AppHelpers.stateOf(null);
    public final ParcelableMutableState addFolderResult = AppHelpers.stateOf(null);
    public final ParcelableMutableState addFolderProgress = AppHelpers.stateOf(null);
    public final ParcelableMutableState selectedLocationId = AppHelpers.stateOf(null);

    /** True while the session runs a job (its dialog shows the operation). */
    public final SessionView operationRunning = new SessionView();

    /** Cancel flags of the running add or encrypted copy, and of the attachment copy. */
    public AtomicBoolean cancelFlag = new AtomicBoolean();
    public AtomicBoolean copyCancelled = new AtomicBoolean();
    /** Held by runLocked while an encrypted copy owns the session. */
    public final AtomicBoolean lockState = new AtomicBoolean();
    public final Executor executor = SessionManager.executor;
    /** Called with an imported attachment's entry to show its unlock dialog (set while on top). */
    public MethodRef unlockHandler;
    /** The request recorded while the document picker is open (a PickerTarget). */
    public Object pendingRequest;
    public boolean disposed;
    public boolean closed;

    /** Live view of the session phase. */
    public static final class SessionView {
        public final Object getValue() {
            return SessionManager.getState().phase == SessionPhase.Job;
        }
    }

    /**
     * Takes files for the add panel. Returns false (nothing taken) while a copy or import is
     * running. Kotlin default mask: bits 2 and 4 make autoStart and sharedSelection false; without
     * bit 8 the files come from a VIEW intent and are offered as an attachment import.
     */
    public static boolean addFiles(ExportHost host, List uris, boolean autoStart, boolean sharedSelection, int mask) {
        // Example: mask = 2 forces autoStart false and, bit 8 being clear, offers the files as an
        // attachment; mask = 12 forces sharedSelection false and makes attachment false.
        if ((mask & 2) != 0) {
            autoStart = false;
        }
        if ((mask & 4) != 0) {
            sharedSelection = false;
        }
        boolean attachment = (mask & 8) == 0;
        return host.addFiles(uris, autoStart, sharedSelection, attachment);
    }

    /**
     * Synchronized on the model, like setActiveTask and getActiveCopy, so the busy check and the
     * taking of files cannot interleave with a job registering its progress.
     */
    public final synchronized boolean addFiles(List uris, boolean autoStart, boolean sharedSelection, boolean attachment) {
        // A refused call, busy or with an empty list, changes no state.
        if (isBusy() || uris.isEmpty()) {
            return false;
        }
        exportResult.setValue(null);
        importSummary.setValue(null);
        // Files and a folder are exclusive: taking files drops a picked folder and its name, as
        // addFolder drops pending files.
        targetFolder.setValue(null);
        pendingText.setValue(null);
        message.setValue(null);
        attachmentError.setValue(null);
        this.sharedSelection.setValue(sharedSelection);
        attachmentsEnabled.setValue(attachment);
        // Auto start applies only to attachments: autoStart true with attachment false leaves
        // copyRequested false.
        copyRequested.setValue(autoStart && attachment);
        // Copied, so later changes to the caller's list do not reach the pending state.
        pendingEntries.setValue(new ArrayList(uris));
        return true;
    }

    /** Takes the folder picked for the add-folder job. */
    public final synchronized boolean addFolder(Uri treeUri) {
        if (isBusy()) {
            return false;
        }
        exportResult.setValue(null);
        importSummary.setValue(null);
        pendingEntries.setValue(Collections.EMPTY_LIST);
        attachmentsEnabled.setValue(Boolean.FALSE);
        message.setValue(null);
        targetFolder.setValue(new DocumentTree(treeUri));
        // The tree URI text is kept as the pending name that resolveFolderName hands to its name
        // callback.
        pendingName.setValue(treeUri.toString());
        pendingText.setValue(null);
        return true;
    }

    /**
     * Looks up the picked folder's name through its tree grant on the executor; meanwhile the panel
     * shows the folder being checked. A folder that cannot be read is dropped with its message.
     */
    public final void resolveFolderName(Context context) {
        // Both values are read on the calling thread before the worker starts; with no folder set,
        // the worker's call on the null tree throws and is reported as a failure result.
        DocumentTree tree = (DocumentTree) targetFolder.getValue();
        String pending = (String) pendingName.getValue();
        // A fresh flag becomes the current cancelFlag, so complete cancels this lookup, while the
        // worker keeps its own reference and is not affected by flags created later.
        AtomicBoolean cancelled = cancelFlag = new AtomicBoolean();
        // A zero progress marks the model busy for the lookup, so addFiles and addFolder refuse
        // while it is set.
        setActiveTask(new AddProgress(0, 0L, 0L, 0, 0));
        executor.execute(() -> {
            String name = null;
            Object result;
            try {
                // The lookup stops counting as active once the flag is set; a name is kept only
                // when the call returns normally.
                result = name = (String) tree.runWithTreeGrant(context, () -> !cancelled.get(), new TaskDispatcher(tree, context, (byte) 12));
            } catch (Throwable failure) {
                // Any failure, errors included, is wrapped as a Kotlin failure result and leaves
                // name null.
                result = kotlin.ResultKt.createFailure(failure);
            }
            // The name is posted only on success, together with the pending URI text read before
            // the lookup.
            if (name != null) {
                context.getMainExecutor().execute(new TaskRunnable(this, pending, name, (byte) 1));
            }
            // Always posted, and posted after the name, so on the main thread it runs after the
            // name step with the flag, name and result.
            context.getMainExecutor().execute(new BackgroundTask(this, cancelled, name, result, context, (byte) 1));
        });
    }

    public final List getPendingUris() {
        return (List) pendingEntries.getValue();
    }

    /**
     * The accessors from here to pendingItems all return the same pending list as getPendingUris.
     */
    public final List getPendingFiles() {
        return getPendingUris();
    }

    public final List getSelection() {
        return getPendingUris();
    }

    public final List selectedFiles() {
        return getPendingUris();
    }

    public final List pendingItems() {
        return getPendingUris();
    }

    public final AddProgress getProgress() {
        return (AddProgress) progress.getValue();
    }

    public final void setProgress(AddProgress value) {
        progress.setValue(value);
    }

    public final void setMessage(String text) {
        message.setValue(text);
    }

    /** Shows the outcome of saving a copy; null clears it. */
    public final void showMessage(String text) {
        message.setValue(text);
    }

    /** Records the failure text of building an encrypted copy (null when it succeeded). */
    public final void setFileName(String text) {
        resultText.setValue(text);
    }

    /** The encrypted copy's job is over (false): its progress ends with it. */
    public final void setLoading(boolean value) {
        loading.setValue(value);
        // Ending the job clears completed and progress; once copyPending and busy are also false,
        // isBusy turns false.
        if (!value) {
            completed.setValue(Boolean.FALSE);
            setProgress(null);
        }
    }

    /** The copy is built; from here on the job only publishes it. */
    public final void setCompleted(boolean value) {
        completed.setValue(value);
        if (value) {
            AddProgress current = getProgress();
            // Keeps the byte, total and file counts of the current progress, or zeros when there
            // is none.
            setProgress(new AddProgress(-1, current != null ? current.bytes : 0L, current != null ? current.total : 0L, current != null ? current.fileCount : 0, 0));
        }
    }

    /** The running job is its progress: a job's end clears it, which frees the panel. */
    public final synchronized void setActiveTask(Object task) {
        // Any non-null task, an AddProgress included, keeps isBusy true until it is set back to
        // null.
        progress.setValue(task);
    }

    public final synchronized Object getActiveCopy() {
        return progress.getValue();
    }

    /** Files or a folder are waiting and nothing runs. */
    public final boolean isReady() {
        // Example: pending files with progress null give true; the same files during a running
        // job, or after onCleared, give false.
        return !disposed && getActiveCopy() == null && (!getPendingUris().isEmpty() || targetFolder.getValue() != null);
    }

    /** A copy, an attachment import or an encrypted copy is running. */
    public final boolean isBusy() {
        // The Boolean states are unboxed here, so they must never hold null.
        return getActiveCopy() != null || getProgress() != null || (Boolean) copyPending.getValue() || (Boolean) busy.getValue();
    }

    public final boolean isPickerOpen() {
        // Compares identity with this model's token, so a picker held by another model counts as
        // not open.
        return MessageDispatcher.pickerOwner.getValue() == pickerToken;
    }

    /** Gives up the picker, but only if this model holds it. */
    public final void releasePicker() {
        ParcelableMutableState owner = MessageDispatcher.pickerOwner;
        // Only this model's own ownership is cleared; pendingRequest is dropped either way.
        if (owner.getValue() == pickerToken) {
            owner.setValue(null);
        }
        pendingRequest = null;
    }

    /** The ready copy file is still this model's current copy and the activity may act on it. */
    public final boolean isActiveFor(MainActivity activity, File file) {
        // File.equals compares paths; a closed model or a finishing activity gives false even for
        // the current copy.
        return !closed && !activity.isFinishing() && file != null && file.equals(selectedFile.getValue());
    }

    /** The picked output can still be written: the model is open and the copy still exists. */
    public final boolean canWrite(Context context, File output) {
        // isFile is false for a deleted copy or a directory.
        return !closed && output != null && output.isFile();
    }

    /** Opens the encrypted-copy dialog for the pending files. */
    public final void chooseEncrypted() {
        // Nothing opens without pending files or while a job runs.
        if (getPendingUris().isEmpty() || isBusy()) {
            return;
        }
        resultText.setValue(null);
        message.setValue(null);
        encryptedCopyRequested.setValue(Boolean.TRUE);
    }

    /** Closes the encrypted-copy dialog; a running build is cancelled. */
    public final void closeEncryptedCopy() {
        // Only a running build is cancelled, through the flag current at this call.
        if (getProgress() != null) {
            cancelFlag.set(true);
        }
        encryptedCopyRequested.setValue(Boolean.FALSE);
        // The ready copy is read before its state is cleared, so it can still be handed to
        // deleteIfUnused afterwards.
        File ready = (File) selectedFile.getValue();
        selectedFile.setValue(null);
        pendingTarget.setValue(null);
        resultText.setValue(null);
        message.setValue(null);
        // completed is reset so a later copy does not begin in the finalizing state.
        completed.setValue(Boolean.FALSE);
        if (ready != null) {
            FileUtils2.deleteIfUnused(ready);
        }
        // Closing the dialog also drops the pending files it was opened for.
        clearPending();
    }

    /** The operation of the session's running job, or null. */
    public final OperationInfo currentOperation() {
        StorageRoot state = SessionManager.getState();
        if (state.phase != SessionPhase.Job) {
            return null;
        }
        // Title, progress and cancellable come from one state snapshot, so they belong to the same
        // job.
        return new OperationInfo(state.title, state.progress, state.cancellable);
    }

    /** The message dialog has something to show: a message, or a result or progress of its own. */
    public final boolean hasDialog() {
        return message.getValue() != null || addFolderProgress.getValue() != null || pendingResult.getValue() != null;
    }

    /**
     * Cancel or dismiss of the add panel: a running copy is asked to stop (its end clears the
     * panel); otherwise the panel and its files are dropped.
     */
    public final void complete() {
        // Returning early keeps the pending files, so the panel stays until the job ends.
        if (getActiveCopy() != null || getProgress() != null) {
            cancelFlag.set(true);
            return;
        }
        clearPending();
        onIdle();
    }

    /** The panel has nothing left to show. */
    public final void onIdle() {
        exportResult.setValue(null);
        importSummary.setValue(null);
        activeRequest.setValue(null);
        message.setValue(null);
        attachmentError.setValue(null);
        attachmentsEnabled.setValue(Boolean.FALSE);
        copyRequested.setValue(Boolean.FALSE);
        // releasePicker also drops pendingRequest.
        releasePicker();
    }

    public final void finish() {
        complete();
    }

    /** Drops the waiting files and folder. */
    public final void clearPending() {
        pendingEntries.setValue(Collections.EMPTY_LIST);
        targetFolder.setValue(null);
        pendingName.setValue(null);
        pendingText.setValue(null);
        // The shared-selection flag goes with the files it described.
        sharedSelection.setValue(Boolean.FALSE);
    }

    /** The view model is dropped: late results are ignored and running work is cancelled. */
    public final void onCleared() {
        // disposed makes isReady false and closed makes isActiveFor and canWrite false, so late
        // results find nothing to act on.
        disposed = true;
        closed = true;
        // Both current flags are set; flags swapped in later by a new job start unset.
        cancelFlag.set(true);
        copyCancelled.set(true);
        releasePicker();
    }
}
