/*
 * Runs one export job, chosen by the mode fixed in the constructor. Mode 0 copies either a
 * document tree or a flat list of URIs into a destination session, then posts the outcome to the
 * main executor as a BackgroundTask. Modes 1 and 2 run an encrypted copy or its save inside
 * SessionManager.runLocked and then post a follow-up to the main executor. Mode 2's follow-up is a
 * mode 3 ExportTask that shares its result and message holders and turns them into a user message.
 * Mode 5 runs a locked import and shows a toast when it succeeds. At the end of mode 0,
 * CopyEngine's shared running flag and active slot are released.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.valsara.android.dev.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Ref;

/**
 * One Runnable for five jobs picked by mode; source, files and sink hold different types in each
 * mode, so casts must match the constructor that set the mode.
 */
public final class ExportTask implements Runnable {
    /**
     * Picks the branch in run. The fixed constructors set 1, 2 or 3, and the PeerImport
     * constructor stores whatever mode it is given. Any value without a case, 0 included, falls
     * through to the tree or list export after the switch.
     */
    public final byte mode;
    public final ExportHost owner;
    public final Context context;
    public final Object source;
    public final Object files;
    public final Object sink;
    /**
     * In modes 0, 1 and 2 this is the cancellation flag for the copy work. In mode 3 it holds the
     * keepFile flag created by mode 2, and in mode 5 it is null.
     */
    public final AtomicBoolean cancelFlag;

    /**
     * Mode 0. source is the tree to export, or null for a flat copy of the URIs in files. sink is
     * the destination picker; its sessionId and strictNames steer the copy.
     */
    public ExportTask(ExportHost owner, Context context, DocumentTree source, List files, DestinationPicker sink, AtomicBoolean cancelFlag) {
        this.mode = 0;
        this.owner = owner;
        this.context = context;
        this.source = source;
        this.files = files;
        this.sink = sink;
        this.cancelFlag = cancelFlag;
    }

    @Override
    public final void run() {
        switch (mode) {
            // Runs on the main executor after mode 2 finishes. files holds the CopyError reason,
            // and sink holds any message stored by mode 2's ErrorReporter.
            case 3: {
                ExportHost host = owner;
                File output = (File) source;
                Ref.ObjectRef reason = (Ref.ObjectRef) files;
                Context ctx = this.context;
                Ref.ObjectRef messageHolder = (Ref.ObjectRef) sink;
                AtomicBoolean cancel = cancelFlag;
                // The result is dropped when the host is disposed or its outputFlow no longer
                // points at this file. This keeps a finished save from changing UI state that now
                // belongs to a different output.
                if (host.disposed || output != (File) host.outputFlow.getValue()) {
                    return;
                }
                host.busyFlow.setValue(Boolean.FALSE);
                // The save's progress ends with it.
                host.setProgress(null);
                host.setMessage(null);
                // With no CopyError and a file the host cannot write, the busy state is cleared
                // but no message is shown.
                if (reason.element == null && !host.canWrite(ctx, output)) {
                    return;
                }
                String text;
                CopyError result = (CopyError) reason.element;
                if (result != null) {
                    // Ordinals are shifted by one. Ordinal 0 reaches case 1 (verified), ordinal 1
                    // reaches case 2 (unverified) and ordinal 2 reaches case 3 (readback
                    // cancelled). Any higher ordinal fails the assertion.
                    switch (result.ordinal() + 1) {
                        case 1:
                            text = ctx.getString(R.string.export_verified);
                            break;
                        case 2:
                            text = ctx.getString(R.string.export_unverified);
                            break;
                        case 3:
                            text = ctx.getString(R.string.encrypted_copy_readback_cancelled);
                            break;
                        default:
                            Assertions.fail();
                            return;
                    }
                } else {
                    String chosen = (String) messageHolder.element;
                    // Without a CopyError, a message stored by the ErrorReporter takes priority.
                    // Otherwise a set keepFile flag yields the save-failed text, and a clear flag
                    // yields null.
                    text = chosen != null ? chosen : (cancel.get() ? ctx.getString(R.string.encrypted_copy_save_failed) : null);
                }
                host.showMessage(text);
                return;
            }
            // The reason and message holders and keepFile are created here. They are shared by
            // reference with both the EncryptedCopyTask and the mode 3 task that reads them
            // afterwards.
            case 2: {
                Context ctx = context;
                ExportHost host = owner;
                AtomicBoolean cancel = cancelFlag;
                File cacheFile = (File) source;
                Uri destination = (Uri) sink;
                List raw = (List) files;
                Ref.ObjectRef reason = new Ref.ObjectRef();
                Ref.ObjectRef messageHolder = new Ref.ObjectRef();
                AtomicBoolean keepFile = new AtomicBoolean(false);
                SessionManager.INSTANCE.runLocked(R.string.encrypted_copy_save_failed, ctx.getString(R.string.encrypted_copy_save), true, true, cancel, host.lockState, new ErrorReporter(messageHolder, (byte) 2), R.string.error_busy,
                        new EncryptedCopyTask(cacheFile, reason, ctx, host, cancel, keepFile, destination, raw));
                // Posted after runLocked returns, so the main-thread task sees whatever the copy
                // task and the ErrorReporter wrote into the shared holders.
                ctx.getMainExecutor().execute(new ExportTask(host, cacheFile, reason, ctx, messageHolder, keepFile));
                return;
            }
            // source is the key. The finally block wipes it whether runLocked returns or throws,
            // so the array must not be reused after run.
            case 1: {
                Context ctx = context;
                ExportHost host = owner;
                AtomicBoolean cancel = cancelFlag;
                byte[] key = (byte[]) source;
                List raw = (List) files;
                String outputName = (String) sink;
                Ref.ObjectRef result = new Ref.ObjectRef();
                Ref.ObjectRef error = new Ref.ObjectRef();
                try {
                    SessionManager.INSTANCE.runLocked(R.string.encrypted_copy_failed, ctx.getString(R.string.encrypted_copy), true, true, cancel, host.lockState, new ErrorReporter(error, (byte) 1), R.string.error_busy,
                            new BackgroundTask2(result, ctx, raw, outputName, key, host, (byte) 1));
                } finally {
                    Arrays.fill(key, (byte) 0);
                }
                // The main-thread follow-up receives the result and error holders filled during
                // runLocked.
                ctx.getMainExecutor().execute(new TaskRunnable(host, result, error, (byte) 0));
                return;
            }
            // Only a true return from runLocked shows the imported toast. This mode passes no
            // cancel flag, lock state or reporter.
            case 5: {
                Context ctx = context;
                // The peer edition's container is imported as a locked job (DispatchTask mode 22).
                if (SessionManager.INSTANCE.runLocked(R.string.import_failed, null, false, true, null, null, null, R.string.error_busy,
                        new DispatchTask(ctx, source, (byte) 22))) {
                    Toaster.show(ctx.getString(R.string.imported));
                }
                return;
            }
            default:
                break;
        }
        // Mode 0 and every unmatched mode start here. Both the tree path and the flat path end by
        // posting one BackgroundTask to the main executor.
        ExportHost host = owner;
        DocumentTree tree = (DocumentTree) source;
        List raw = (List) files;
        Context ctx = context;
        DestinationPicker cache = (DestinationPicker) sink;
        AtomicBoolean cancel = cancelFlag;
        DataSource changedBytes = new DataSource();
        // changedBytes and this reporter are shared by the tree path and the flat path.
        ProgressReporter progress = new ProgressReporter(changedBytes, ctx, host, (byte) 3);
        ExportResult treeResult;
        if (tree != null) {
            Set savedStates = CopyEngine.successStates;
            ExportOptions exportOptions = ExportOptions.DEFAULT;
            int archSlot = cache.sessionId;
            Set protectedPackages = SharedUriUtils.hostPackages;
            // Staging name at the destination root. The random part keeps names distinct between
            // runs.
            String tempName = DocumentFileUtils.join("/", "ValsaRa-incomplete-" + FileUtils.randomName() + ".part");
            OutputFile exportHandle = new OutputFile(tempName, cache.strictNames, true);
            LinkedHashMap copiedFiles = new LinkedHashMap<>();
            // One 1 MiB buffer is reused for every file and zeroed in the finally block.
            byte[] buf = new byte[1048576];
            Ref.IntRef totalFiles = new Ref.IntRef();
            Ref.IntRef current = new Ref.IntRef();
            DataSource treeBytes = new DataSource();
            Ref.ObjectRef rootStaging = new Ref.ObjectRef();
            Ref.ObjectRef rootResult = new Ref.ObjectRef();
            Ref.ObjectRef treeError = new Ref.ObjectRef();
            ConflictCode finalState = ConflictCode.Interrupted;
            Integer errorCode = null;
            int savedFiles = 0;
            try {
                try {
                    ActiveCheck preparedRoot = new ActiveCheck(cancel, cache);
                    FileOpTask enumerator = new FileOpTask(cache, tree, ctx, tempName, (byte) 3);
                    List entries = (List) tree.runWithTreeGrant(ctx, preparedRoot, enumerator);
                    int counted = 0;
                    // Counts only entries that carry a file, so folders are excluded. The negative
                    // check catches int wrap-around past Integer.MAX_VALUE matches.
                    if (entries == null || !entries.isEmpty()) {
                        for (Object item : entries) {
                            if (((FolderEntry) item).file != null) {
                                counted++;
                                if (counted < 0) {
                                    throw new ArithmeticException("Count overflow has happened.");
                                }
                            }
                        }
                    }
                    totalFiles.element = counted;
                    // Announces the file count before any bytes are copied.
                    progress.report(new AddProgress(1, 0L, 0L, counted, 6));
                    // CopyRunnable fills rootStaging. A non-null value later makes the finally
                    // block call notifyRootsChanged.
                    SessionManager.INSTANCE.runWithSession(archSlot, true, null, new CopyRunnable(rootStaging, tempName, archSlot, exportHandle, cancel, cache));
                    // Slot 0 is the staging root; each entry's parent index points at an earlier slot.
                    String[] candidatePaths = new String[entries.size()];
                    candidatePaths[0] = tempName;
                    int i = 1;
                    while (i < candidatePaths.length) {
                        // Cancellation is checked before each entry, not in the middle of one.
                        CopyEngine.ensureNotCancelled(cancel, cache);
                        FolderEntry entry = (FolderEntry) entries.get(i);
                        String parentPath = candidatePaths[entry.parent];
                        // A null parent slot means no destination path was recorded for the
                        // parent, so the walk stops with IllegalStateException.
                        if (parentPath == null) {
                            throw new IllegalStateException("Required value was null.");
                        }
                        // Folder entries get their destination path from ReadbackRunnable. File
                        // entries are copied and advance the file counter.
                        if (entry.file == null) {
                            candidatePaths[i] = (String) SessionManager.INSTANCE.runWithSession(archSlot, true, null, new ReadbackRunnable(parentPath, entry, cache, copiedFiles, cancel, (byte) 0));
                        } else {
                            DataSource attemptBytes = new DataSource();
                            current.element++;
                            progress.report(new AddProgress(current.element, treeBytes.bytes, 0L, totalFiles.element, 4));
                            AddedFile attempt = CopyEngine.copyOne(ctx, entry.file, cache, cancel, buf, copiedFiles, parentPath, entry.name, new CompositeAction(attemptBytes, progress, current, treeBytes, totalFiles));
                            // A Saved result counts toward savedFiles. Other states that are in
                            // successStates and not possiblyIncomplete are recorded as finalState,
                            // and the walk goes on. Anything else ends the walk, with Uncertain
                            // reported as DestinationError.
                            if (attempt.state == ConflictCode.Saved) {
                                savedFiles++;
                            } else {
                                if (attempt.possiblyIncomplete || !CopyEngine.successStates.contains(attempt.state)) {
                                    finalState = attempt.state == ConflictCode.Uncertain ? ConflictCode.DestinationError : attempt.state;
                                    break;
                                }
                                finalState = attempt.state;
                            }
                            // Bytes are added only when the walk continues, so a file that ends
                            // the walk never adds to treeBytes.
                            treeBytes.bytes += attemptBytes.bytes;
                        }
                        i++;
                    }
                    // Finishing runs only if every counted file was Saved. For example, with 3
                    // files where one ends in another success state, savedFiles is 2, so
                    // ToggleLambda is skipped and no root name is produced.
                    if (savedFiles == totalFiles.element) {
                        SessionManager.INSTANCE.runWithSession(archSlot, true, null, new ToggleLambda(rootResult, entries, cache, copiedFiles, treeError, exportOptions, tempName, cancel));
                        // A null root name after finishing is recorded as NameConflict.
                        if (rootResult.element == null) {
                            finalState = ConflictCode.NameConflict;
                        }
                    }
                } catch (Exception primaryTreeError) {
                    // A message already in treeError keeps the state Uncertain. Cancellation, or a
                    // session that cannot recover, gives Interrupted. Otherwise the exception type
                    // picks SourceStalled, DestinationError or Unreadable.
                    ConflictCode state = ConflictCode.Uncertain;
                    if (treeError.element == null) {
                        if (!(primaryTreeError instanceof TransferCancelledException) && CopyEngine.canRecover(cancel, cache)) {
                            if (primaryTreeError instanceof StalledError) {
                                state = ConflictCode.SourceStalled;
                            } else if (primaryTreeError instanceof DestinationWriteException) {
                                state = ConflictCode.DestinationError;
                            } else {
                                state = ConflictCode.Unreadable;
                            }
                        } else {
                            state = ConflictCode.Interrupted;
                        }
                    }
                    // Only a UserVisibleException supplies a message resource. Every other
                    // exception leaves errorCode null.
                    errorCode = primaryTreeError instanceof UserVisibleException ? Integer.valueOf(((UserVisibleException) primaryTreeError).messageRes) : null;
                    finalState = state;
                }
            } finally {
                // Cleanup runs on every exit, even when an Error escapes. The buffer is wiped, the
                // shared active slot is cleared only if it still holds this export's handle, roots
                // are refreshed only if a staging root exists, and the running flag is released.
                Arrays.fill(buf, (byte) 0);
                NumberedOutput slot = CopyEngine.activeSlot;
                if ((slot != null ? slot.output : null) == exportHandle) {
                    CopyEngine.activeSlot = null;
                }
                if (rootStaging.element != null) {
                    try {
                        SessionManager.INSTANCE.notifyRootsChanged();
                    } catch (Throwable ignored) {
                    }
                }
                CopyEngine.running.set(false);
            }
            Object rootName = rootResult.element;
            int total = totalFiles.element;
            // A root name means the export completed, so it is reported as Saved under that name.
            // Otherwise the staging path, error code and treeError message describe the partial
            // result.
            if (rootName != null) {
                treeResult = new ExportResult(savedFiles, total, ConflictCode.Saved, (String) rootName, (Integer) null, (String) null, 112);
            } else {
                treeResult = new ExportResult(savedFiles, total, finalState, (String) rootStaging.element, errorCode, (String) treeError.element, 32);
            }
        } else {
            treeResult = null;
        }
        Object approvedMessage;
        // Flat path, used when no tree was given. Each URI is copied into the destination root
        // with no name override.
        if (treeResult == null) {
            AtomicBoolean running = CopyEngine.running;
            ArrayList simpleItems = new ArrayList<>();
            approvedMessage = simpleItems;
            LinkedHashMap simpleHandles = new LinkedHashMap<>();
            byte[] simpleBuf = new byte[1048576];
            try {
                Iterator iterator = raw.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    int next = index + 1;
                    Uri uri = (Uri) iterator.next();
                    // Stops before the next URI once cancel is set or the picker's handle is no
                    // longer valid. Results already copied stay in simpleItems.
                    if (cancel.get() || !SessionManager.INSTANCE.isHandleValid(cache)) {
                        break;
                    }
                    // next is the 1-based position, so the first URI reports 1, while
                    // ProgressCallback receives the 0-based index.
                    progress.report(new AddProgress(next, 0L, 0L, 0, 14));
                    AddedFile addResult = CopyEngine.copyOne(ctx, uri, cache, cancel, simpleBuf, simpleHandles, "/", null, new ProgressCallback(progress, index, (byte) 0));
                    simpleItems.add(addResult);
                    // A possibly incomplete or non-success result ends the loop after it is added,
                    // so the last item in the list is the one that stopped it.
                    if (addResult.possiblyIncomplete) {
                        break;
                    }
                    if (!CopyEngine.successStates.contains(addResult.state)) {
                        break;
                    }
                    index = next;
                }
            } finally {
                Arrays.fill(simpleBuf, (byte) 0);
                // Roots are refreshed only when at least one copy was attempted.
                if (!simpleItems.isEmpty()) {
                    try {
                        SessionManager.INSTANCE.notifyRootsChanged();
                    } catch (Throwable ignored) {
                    }
                }
                running.set(false);
            }
        } else {
            // Tree exports pass an empty list in place of per-item results.
            approvedMessage = Collections.EMPTY_LIST;
        }
        // BackgroundTask receives either a tree result with an empty list, or null with the flat
        // results.
        ctx.getMainExecutor().execute(new BackgroundTask(host, treeResult, cache, approvedMessage, raw, (byte) 0));
    }

    /**
     * Mode 5 imports a container offered by the peer edition.
     */
    public ExportTask(Context context, PeerImport source, byte mode) {
        this.mode = mode;
        this.owner = null;
        this.context = context;
        this.source = source;
        this.files = null;
        this.sink = null;
        this.cancelFlag = null;
    }

    /**
     * Built by mode 2 from the holders it shares with the save task.
     */
    public ExportTask(ExportHost owner, File source, Ref.ObjectRef files, Context context, Ref.ObjectRef sink, AtomicBoolean cancelFlag) {
        this.mode = 3;
        this.owner = owner;
        this.source = source;
        this.files = files;
        this.context = context;
        this.sink = sink;
        this.cancelFlag = cancelFlag;
    }

    /**
     * Mode 2. source is the cached file to save, and sink is the destination URI.
     */
    public ExportTask(Context context, ExportHost owner, AtomicBoolean cancelFlag, File source, Uri sink, List files) {
        this.mode = 2;
        this.context = context;
        this.owner = owner;
        this.cancelFlag = cancelFlag;
        this.source = source;
        this.sink = sink;
        this.files = files;
    }

    /**
     * Mode 1. source is the key that run wipes after use, and sink is the output name.
     */
    public ExportTask(Context context, ExportHost owner, AtomicBoolean cancelFlag, byte[] source, List files, String sink) {
        this.mode = 1;
        this.context = context;
        this.owner = owner;
        this.cancelFlag = cancelFlag;
        this.source = source;
        this.files = files;
        this.sink = sink;
    }
}
