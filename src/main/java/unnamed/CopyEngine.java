/*
 * Copies one document at a time into the open container through a worker session. copyOne reads
 * the source through ChunkInfo and writes it to a hidden temporary path with worker calls run by
 * SessionManager. ResolveAction then renames that file to a free name found the way resolveTarget
 * finds one, and every step goes on only while DispatchTask reports the run active. Static state
 * is shared across calls: active holds the current file's cancel flag, and activeSlot marks the
 * output being written. pathMap is passed in by the caller and remembers the names this run has
 * placed. Every outcome becomes a ConflictCode inside an AddedFile, except a cancellation found
 * before the copy starts, which ensureNotCancelled throws.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.system.OsConstants;

import com.valsara.android.dev.R;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;

/**
 * Copies picked or shared documents into the open container (add files, add folder). A file is
 * written under a hidden ".part" name, synced and closed, then renamed to a free name beside it;
 * a folder is staged as a whole under a hidden root and renamed into place at the end. One copy
 * runs at a time (busy), and a copy stops as soon as it is cancelled or its session is no longer
 * the open one.
 */
public final class CopyEngine {
    /** Set while an add-files job runs; only one may run at a time. */
    public static final AtomicBoolean busy = new AtomicBoolean();
    /** The same flag under the name the job clears at its end. */
    public static final AtomicBoolean running = busy;
    /** The cancel flag of the file being copied now, or null between copies. */
    public static final AtomicReference active = new AtomicReference();
    /** The output being written now; the document provider hides it until it is finished. */
    public static volatile NumberedOutput activeSlot;
    /** States after which nothing half-written is left behind, so a run may go on. */
    public static final Set<ConflictCode> successStates = Collections.unmodifiableSet(EnumSet.of(ConflictCode.Saved, ConflictCode.Unreadable, ConflictCode.NameConflict));
    /** Names an add-files copy never creates at the root (ext4 keeps its lost+found there). */
    public static final Set<String> reservedNames = Collections.singleton("lost+found");

    /**
     * isTaken refuses any candidate starting with this prefix, so a final name can never look like
     * a temporary one.
     */
    private static final String STAGING_PREFIX = "ValsaRa-incomplete-";

    private CopyEngine() {
    }

    /** Whether a failed copy can still be told apart from a cancelled one. */
    public static boolean canRecover(AtomicBoolean cancel, DestinationPicker destination) {
        // True while DispatchTask kind 0 says the transfer may go on; this is the same test
        // ensureActive uses.
        return (Boolean) new DispatchTask(cancel, destination, (byte) 0).invoke();
    }

    public static void ensureActive(AtomicBoolean cancel, DestinationPicker destination) {
        // Throws TransferCancelledException when DispatchTask reports false, and otherwise returns
        // with no effect.
        if (!(Boolean) new DispatchTask(cancel, destination, (byte) 0).invoke()) {
            throw new TransferCancelledException();
        }
    }

    public static void ensureNotCancelled(AtomicBoolean cancel, DestinationPicker destination) {
        // Runs exactly the same check as ensureActive.
        ensureActive(cancel, destination);
    }

    /**
     * Places a new entry named name (or a numbered variant, "name (1)" and so on) in directory
     * dir through place, which is invoked with the candidate path and fails with EEXIST when the
     * name is taken. Reserved names and names already placed by this run (pathMap, compared
     * without case on exFAT) are skipped. Returns the path placed, or null when no free name was
     * found.
     */
    public static String resolveTarget(String name, String dir, boolean ignoreExtension, DestinationPicker destination, Map pathMap, Function1 place) {
        // isTaken runs before place, so a reserved name, a staging name or a name already placed
        // in this run fails with EEXIST, just like a name that exists on disk.
        Function2 create = (path, number) -> {
            String candidate = (String) path;
            if (isTaken(candidate, dir, destination, pathMap)) {
                // sneakyThrow lets NativeErrnoException leave a Function2, which declares no
                // exceptions.
                throw sneakyThrow(new NativeErrnoException(OsConstants.EEXIST));
            }
            place.invoke(candidate);
            return Unit.INSTANCE;
        };
        String placed = DocumentFileUtils.createUniqueFileWithDefaults(dir, name, ignoreExtension, destination.strictNames, 0, 0, create, 48);
        if (placed != null) {
            // The key is the placed path, lower-cased under strictNames, and the value is the
            // requested name. Under strictNames, placing "Notes.txt" stores ".../notes.txt", so a
            // later "NOTES.TXT" in the same run goes to a numbered variant.
            pathMap.put(key(placed, destination), name);
        }
        return placed;
    }

    /**
     * Copies one document into parentPath under name (or its display name when name is null).
     * progress gets the bytes copied so far and the source's declared length (-1 when unknown).
     * The buffer is only lent; the caller wipes it.
     */
    public static AddedFile copyOne(Context context, Uri uri, DestinationPicker destination, AtomicBoolean cancel, byte[] buffer, LinkedHashMap pathMap, String parentPath, String name, Function2 progress) {
        // Checked before anything is opened, so a run that is already cancelled throws here and
        // leaves no temporary file.
        ensureNotCancelled(cancel, destination);
        // Publishes this file's cancel flag. The finally clears it only if it still holds this
        // flag.
        active.set(cancel);
        // The session id is captured once, so every worker call for this file names the same
        // session.
        int sessionId = destination.sessionId;
        ChunkInfo chunk = new ChunkInfo(context, uri, new ActiveCheck(cancel, destination));
        String label = name != null ? name : context.getString(R.string.add_files_unnamed);
        // The random part stops the temporary names of different files in the same folder from
        // clashing.
        String tempPath = DocumentFileUtils.join(parentPath, STAGING_PREFIX + FileUtils.randomName() + ".part");
        NumberedOutput slot = activeSlot;
        // Inside a staged folder everything is hidden already; a file at a visible place hides its
        // own ".part" name while it is written.
        OutputFile output = slot != null && slot.output.matches(parentPath) ? null : new OutputFile(tempPath, destination.strictNames, false);
        Ref.ObjectRef handle = new Ref.ObjectRef();
        Ref.BooleanRef created = new Ref.BooleanRef();
        Ref.BooleanRef opened = new Ref.BooleanRef();
        Ref.BooleanRef pending = new Ref.BooleanRef();
        // pending starts true. If it is still true at the end, a temporary file that was created
        // is treated as left over and removed.
        pending.element = true;
        Ref.ObjectRef conflict = new Ref.ObjectRef();
        Ref.ObjectRef finalName = new Ref.ObjectRef();
        Ref.ObjectRef trying = new Ref.ObjectRef();
        Ref.ObjectRef targetDir = new Ref.ObjectRef();
        targetDir.element = parentPath;
        ConflictCode state = null;
        String savedName = null;
        String targetName = null;
        String possibleName = null;
        // Marks the span of the rename, so a failure there can be told apart from earlier
        // failures.
        boolean placing = false;
        try {
            String displayName = null;
            try {
                // Reading the display name is the first contact with the source. Any failure other
                // than cancellation marks the file Unreadable before anything is created.
                displayName = (String) chunk.loader.call(new ProviderOpenTask(chunk, false, (byte) 3));
            } catch (CancelledException stopped) {
                throw stopped;
            } catch (Exception unreadable) {
                state = ConflictCode.Unreadable;
            }
            if (state == null) {
                if (name == null && displayName != null) {
                    label = displayName;
                }
                // The label is sanitized, not the raw display name, so a name given by the caller
                // takes priority over the provider's name.
                targetName = DocumentFileUtils.sanitizeName(label, false, destination.strictNames);
                // CreateFileAction fills handle, created and opened. The finally relies on handle
                // and created to clean up after any later failure.
                SessionManager.INSTANCE.runWithSession(sessionId, true, null, new CreateFileAction(chunk, created, tempPath, opened, output, pathMap.size(), handle));
                // declared is read once the source has been opened, and is passed to progress with
                // every update as the total.
                long declared = chunk.limit;
                Function3 writer = (offset, data, count) -> {
                    int length = (Integer) count;
                    Object written;
                    try {
                        written = SessionManager.INSTANCE.runWithSession(sessionId, true, null, new BufferWriteFunction(chunk, handle, (Long) offset, (byte[]) data, length));
                    } catch (CancelledException stopped) {
                        throw stopped;
                    } catch (Exception failed) {
                        throw sneakyThrow(new DestinationWriteException(failed));
                    }
                    // A short write counts as a destination failure. For example, asking to write
                    // 65536 bytes and getting 65000 back throws DestinationWriteException.
                    if (!(written instanceof Number) || ((Number) written).intValue() != length) {
                        throw sneakyThrow(new DestinationWriteException(null));
                    }
                    return written;
                };
                // Adds the declared length to each update. With a null progress no callback is
                // passed at all.
                Function1 copied = progress == null ? null : bytes -> progress.invoke(bytes, declared);
                try {
                    chunk.copy(buffer, Long.MAX_VALUE, R.string.add_files_destination_error, 0L, writer, copied);
                } catch (DestinationWriteException | CancelledException passOn) {
                    throw passOn;
                } catch (Exception unreadable) {
                    // A read error while the run is still active means Unreadable. If the run was
                    // stopped in the meantime it becomes Interrupted.
                    state = (Boolean) new DispatchTask(cancel, destination, (byte) 0).invoke() ? ConflictCode.Unreadable : ConflictCode.Interrupted;
                }
            }
            if (state == null) {
                placing = true;
                SessionManager.INSTANCE.runWithSession(sessionId, true, null,
                        new ResolveAction(chunk, handle, targetName, targetDir,
                                destination, pathMap, conflict, finalName, pending, trying, tempPath));
                // placing is reset only on success, so a throw from ResolveAction leaves it true
                // for the catch below.
                placing = false;
                savedName = (String) finalName.element;
                // A null finalName after ResolveAction means no free name was placed, which is
                // reported as NameConflict.
                state = savedName != null ? ConflictCode.Saved : ConflictCode.NameConflict;
            }
        } catch (StalledError stalled) {
            // A stalled source is caught before the general catch, so it gets its own state.
            state = ConflictCode.SourceStalled;
        } catch (Exception failed) {
            if (placing && trying.element != null) {
                // The rename may have happened before the failure: its outcome is unknown.
                state = ConflictCode.Uncertain;
                possibleName = (String) trying.element;
            } else if (!(Boolean) new DispatchTask(cancel, destination, (byte) 0).invoke()) {
                state = ConflictCode.Interrupted;
            } else {
                state = ConflictCode.DestinationError;
            }
        } finally {
            // The source is always released, whatever the outcome.
            chunk.release();
            // A ".part" file that could not be removed stays hidden; the library scan deletes it.
            if (pending.element && created.element && removePart(sessionId, handle, tempPath)) {
                created.element = false;
            }
            if (output != null) {
                NumberedOutput current = activeSlot;
                // activeSlot is compared by identity, so a slot that now belongs to a different
                // output is not cleared.
                if (current != null && current.output == output) {
                    activeSlot = null;
                }
            }
            // compareAndSet clears active only if it still holds this file's flag.
            active.compareAndSet(cancel, null);
        }
        if (state == ConflictCode.Saved) {
            // A saved file reports the name it was placed under. Every other state reports the
            // label.
            return new AddedFile(savedName, state, false, null, 12);
        }
        // The third argument is true when a temporary file may remain. possibleName is set only in
        // the Uncertain case.
        return new AddedFile(label, state, pending.element && created.element, possibleName, 0);
    }

    /** Closes a handle left open and deletes the ".part" file; false when it may remain. */
    private static boolean removePart(int sessionId, Ref.ObjectRef handle, String tempPath) {
        try {
            SessionManager.INSTANCE.runWithSession(sessionId, false, null, client -> {
                WorkerClient worker = (WorkerClient) client;
                Object open = handle.element;
                // The handle is cleared before it is closed, so it can never be closed twice.
                if (open != null) {
                    handle.element = null;
                    try {
                        worker.closeHandle(((Number) open).intValue());
                    } catch (RuntimeException ignored) {
                        // the delete below decides whether the file remains
                    }
                }
                // Runs whether or not the close failed. A failing delete ends up in the catch,
                // which returns false.
                worker.delete(tempPath);
                return Unit.INSTANCE;
            });
            return true;
        } catch (Exception failed) {
            return false;
        }
    }

    private static boolean isTaken(String path, String dir, DestinationPicker destination, Map pathMap) {
        // Only the last segment of the path is compared. At the root "/", lost+found is refused in
        // any case, so "/Lost+Found" counts as taken.
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (dir.equals("/")) {
            for (String reserved : reservedNames) {
                if (reserved.equalsIgnoreCase(name)) {
                    return true;
                }
            }
        }
        // Staging names are always refused. After that, names placed earlier in the run are looked
        // up with the same key that resolveTarget stores.
        return name.startsWith(STAGING_PREFIX) || pathMap.containsKey(key(path, destination));
    }

    private static String key(String path, DestinationPicker destination) {
        // Locale.ROOT keeps lower-casing independent of the device language. Under a Turkish
        // locale "I" would otherwise become a dotless i instead of "i".
        return destination.strictNames ? path.toLowerCase(Locale.ROOT) : path;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
