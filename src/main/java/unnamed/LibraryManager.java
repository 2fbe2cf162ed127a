/*
 * Maintains the app's library of container files, which is a private no-backup "containers"
 * directory plus a "library.json" index, and mirrors it into observable state that readers poll.
 * scanLibrary reconciles the index with the directory, adopts stray volume files as recovered
 * entries and deletes leftovers of interrupted work, then publishes containers, pendingContainers,
 * containerCount and needsScan. Edits build a new entry list and go through replaceContainers or
 * moveContainer, which commit a LibraryTransaction from openLibraryWriter before publishing;
 * writes require libraryReady to be false. New volumes come from createContainer (format plus
 * worker process) or from URI and stream imports that stage a file and rename it in.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.util.Log;

import com.valsara.android.dev.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.SocketTimeoutException;
import java.nio.file.DirectoryIteratorException;
import java.nio.file.DirectoryNotEmptyException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.text.Regex;

import com.valsara.android.StorageProvider;

/**
 * All library state lives in static fields, and the synchronized instance methods lock the single
 * instance, so edits made through them do not interleave.
 */
public final class LibraryManager {

    /**
     * Lock for the synchronized methods and for importContainer, which receives it as manager from
     * importStream.
     */
    public static final LibraryManager instance = new LibraryManager();

    /** The name most Java callers use for instance. */
    public static final LibraryManager INSTANCE = instance;

    /**
     * Published entry list, kept sorted by SortKey. Every change replaces the whole list with a
     * new one rather than editing it, so a list obtained from getContainers stays stable while
     * others publish.
     */
    public static final ParcelableMutableState containers;

    /**
     * Capacity basis: checkCapacity allows up to max(4096, containerCount) entries.
     * replaceContainers and moveContainer set it to committed plus pending entries after a commit,
     * and scanLibrary sets it from its outcome, which after a recovering scan can exceed 4096.
     */
    public static int containerCount;

    /**
     * Entries whose files could not be read during the last scan. They still count toward capacity
     * and reserve their labels and file names, but getContainerFile refuses them until a later
     * scan reads them.
     */
    public static final ParcelableMutableState pendingContainers;

    /**
     * 60 seconds in nanoseconds: how long readDocumentBytes waits without progress before giving
     * up.
     */
    public static final long STALL_TIMEOUT_NANOS;

    /**
     * At most one thread and a SynchronousQueue with no capacity, so a read submitted while
     * another runs is rejected instead of queued; an idle thread ends after 10 seconds.
     */
    public static final ThreadPoolExecutor executor;

    /**
     * While true, openLibraryWriter and the non-forced getContainerDir refuse to work;
     * rescanIfReady runs a full scan and then clears it.
     */
    public static final ParcelableMutableState libraryReady;

    public static final ParcelableMutableState needsScan;

    public static boolean busy;

    /**
     * Written only by refreshState; it becomes true also when the underlying check throws.
     */
    public static final ParcelableMutableState lowSpace;

    /**
     * Snapshot of the first five entries as (id, label) pairs. replaceContainers and moveContainer
     * compare snapshots taken before and after publishing to decide whether refreshState must run.
     */
    public static ArrayList getEntryPairs() {
        Iterable firstEntries = CollectionsKt.take(getContainers(), 5);
        ArrayList pairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(firstEntries, 10));
        for (ArchiveInfo entry : (Iterable<ArchiveInfo>) firstEntries) {
            pairs.add(new Pair(entry.id, entry.label));
        }
        return pairs;
    }

    /**
     * Opens a transaction that will write list as the new index, together with containerCount and
     * the pending entries. Callers commit and close it; in-memory state is not touched here. While
     * libraryReady is true it fails through Assertions.fail instead.
     */
    public static LibraryTransaction openLibraryWriter(Context context, ArrayList list) {
        try {
            if (!isLibraryReady()) {
                try {
                    // A LibraryFullException from the writer becomes the user-facing library_full
                    // ParamException.
                    return LibraryIndexFiles.writeIndex(new File(context.getNoBackupFilesDir(), "library.json"), list, containerCount, getPendingContainers());
                } catch (LibraryFullException fullException) {
                    throw new ParamException(R.string.library_full);
                }
            }
            Assertions.fail("Check failed.");
            return null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Reads a document-provider URI on the single executor thread and waits for the bytes. The
     * session canceller is set to a DispatchTask built from the same cancelled flag and future,
     * and the task receives lastActivity, the timestamp the stall check below reads.
     */
    public static byte[] readDocumentBytes(Context context, Uri uri, File file) {
        try {
            CancellationSignal cancellationSignal = new CancellationSignal();
            AtomicBoolean cancelled = new AtomicBoolean();
            AtomicReference descriptorRef = new AtomicReference<>();
            AtomicLong lastActivity = new AtomicLong(System.nanoTime());
            FutureTask futureTask = new FutureTask<>(new ReadDocumentTask(context, uri, cancellationSignal, descriptorRef, cancelled, file, lastActivity));
            SessionManager.INSTANCE.setCanceller(new DispatchTask(cancelled, futureTask, (byte) 14));
            try {
                // Rejected when the one executor thread is still busy with an earlier read, which
                // becomes a source-busy ParamException below.
                executor.execute(futureTask);
                while (true) {
                    try {
                        // A TimeoutException only means one second passed; the loop keeps waiting
                        // until the result arrives or lastActivity is STALL_TIMEOUT_NANOS old.
                        // Example: last activity 59 seconds ago keeps waiting, 60 seconds ago
                        // throws SocketTimeoutException.
                        return (byte[]) futureTask.get(1L, TimeUnit.SECONDS);
                    } catch (TimeoutException e) {
                        if (System.nanoTime() - lastActivity.get() >= STALL_TIMEOUT_NANOS) {
                            throw new SocketTimeoutException("document provider stopped responding");
                        }
                    }
                }
            } catch (RejectedExecutionException e) {
                throw new ParamException(R.string.veracrypt_source_busy);
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                // Unwraps the task's own exception so callers see the original failure rather than
                // an ExecutionException.
                throw cause != null ? cause : e;
            } finally {
                // Runs on every exit. After a normal completion cancel returns false and nothing
                // is scheduled; after a stall or failure the task is interrupted, the shared flag
                // is set and the descriptor and cancellation signal go to a scheduled cleanup
                // task.
                if (futureTask.cancel(true) || futureTask.isCancelled()) {
                    cancelled.set(true);
                    AnimationDefaults.schedule("vaultbox-import-cancel", new DispatchTask(descriptorRef, cancellationSignal, (byte) 15), 21);
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the private containers directory, creating it and limiting its permissions, or null
     * after logging when the path is a symbolic link or cannot be created. Without force it fails
     * through Assertions.fail while libraryReady is true; scanLibrary passes its vacuum flag as
     * force.
     */
    public static File getContainerDir(Context context, boolean force) {
        try {
            if (!isLibraryReady() || force) {
                File file = new File(context.getNoBackupFilesDir(), "containers");
                // A symbolic link is rejected before the chmod below, which would otherwise follow
                // it to another location.
                if (Files.isSymbolicLink(file.toPath())) {
                    UserLog.log("Invalid container directory");
                } else if (file.isDirectory() || file.mkdirs()) {
                    // owner-only access (0700)
                    Os.chmod(file.getPath(), 448);
                    return file;
                } else {
                    UserLog.log("no container directory");
                }
            } else {
                Assertions.fail("Check failed.");
            }
            return null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // keeps 64 MiB plus 1/32 of the size free
    public static boolean hasSpaceFor(long sizeBytes, long totalBytes) {
        // Example: totalBytes 1 GiB and sizeBytes 512 MiB give 1073741824 − 67108864 − 16777216 =
        // 989855744, which is at least 536870912, so true. A negative size or totalBytes below 64
        // MiB is always false.
        return sizeBytes >= 0 && totalBytes >= 67108864 && sizeBytes <= ((totalBytes - 67108864) - (sizeBytes / 32));
    }

    /**
     * Copies source to destination in 1 MiB chunks, optionally writing initialBytes first. Before
     * each write it asks freeSpace for current free bytes and refuses a chunk that would leave
     * under 64 MiB, so the reserve tracks live disk use. Mask bits replace arguments with
     * defaults: 4 the cancel check, 8 the initial bytes, 16 the progress callback.
     */
    public static void copyStream(InputStream source, OutputStream destination, DispatchTask cancelCheck, byte[] initialBytes, Function1 progress, Function0 freeSpace, int mask) throws IOException, ParamException {
        int read;
        Function1 progressFn = progress;
        Function0 checkpoint = cancelCheck;
        if ((mask & 4) != 0) {
            checkpoint = new PasswordGenerator((byte) 29);
        }
        if ((mask & 8) != 0) {
            initialBytes = null;
        }
        if ((mask & 16) != 0) {
            progressFn = new ClearAction((byte) 1);
        }
        if (initialBytes != null && initialBytes.length != 0) {
            checkpoint.invoke();
            int length = initialBytes.length;
            // Example: with 100 MiB free the limit is 36 MiB, so a 1 MiB chunk passes; with 64 MiB
            // free the limit is 0 and any data fails.
            if (((long) length) > ((Number) freeSpace.invoke()).longValue() - 67108864) {
                throw new ParamException(R.string.import_no_space);
            }
            destination.write(initialBytes, 0, length);
            progressFn.invoke(length);
        }
        byte[] buffer = new byte[1048576];
        while (true) {
            // The checkpoint runs before and after each read, so a cancel is noticed as soon as a
            // blocking read returns and before its data is written.
            checkpoint.invoke();
            read = source.read(buffer);
            checkpoint.invoke();
            // A negative count is end of stream; flushing, syncing and closing are left to the
            // caller, as importStream does.
            if (read < 0) {
                return;
            }
            if (((long) read) > ((Number) freeSpace.invoke()).longValue() - 67108864) {
                throw new ParamException(R.string.import_no_space);
            }
            destination.write(buffer, 0, read);
            progressFn.invoke(read);
        }
    }

    /**
     * Creates a new volume: sizes the data file, formats it as exFAT or ext4, then asks a worker
     * process to write the header from params. Mask bit 16 drops the secondary key and bit 32
     * makes the job uncancellable, so no canceller is installed. Any failure deletes both files
     * and surfaces as a ParamException unless it already is one or an AbortException.
     */
    public static void createContainer(Context context, VolumeParams params, File file, File headerFile, byte[] secondaryKey, int mask) {
        try {
            boolean ext4 = params.ext4;
            byte[] secondary = (mask & 16) != 0 ? null : secondaryKey;
            boolean cancellable = (mask & 32) == 0;
            long size = params.sizeBytes;
            File parentFile = headerFile.getParentFile();
            if (parentFile == null) {
                Assertions.fail("Required value was null.");
                return;
            }
            long total = parentFile.getUsableSpace();
            // Sizes below 8 MiB are refused, as are sizes hasSpaceFor rejects against the usable
            // space of the header file's directory.
            if (size < 8388608 || !hasSpaceFor(size, total)) {
                throw new ParamException(R.string.create_no_space);
            }
            Exception failure;
            try {
                RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
                try {
                    // If setLength fails, closeFinally closes the file while keeping setLength's
                    // error as the one thrown.
                    randomAccessFile.setLength(size);
                } catch (Throwable t) {
                    CloseableKt.closeFinally(randomAccessFile, t);
                    throw t;
                }
                randomAccessFile.close();
                // The label is cut down by FileUtils.truncateWhile with a predicate built from the
                // ext4 flag, then trimmed at its end before the formatter receives it.
                String volumeLabel = FileUtils.truncateWhile(params.label, new ToggleAction((byte) 2, ext4));
                formatVolume(context, file, PathUtils.trimEnd(volumeLabel).toString(), ext4, cancellable);
                // Checked after formatting, which can take up to five minutes, so a cancel
                // requested meanwhile stops before the worker starts; the AbortException reaches
                // the cleanup below.
                if (cancellable && SessionManager.INSTANCE.isJobCancelled()) {
                    throw new AbortException();
                }
                // The worker is always killed in the finally block, whether the request succeeded
                // or failed.
                WorkerClient worker = WorkerLauncher.start(context, new String[]{"create", file.getPath(), headerFile.getPath()});
                try {
                    if (cancellable) {
                        SessionManager.INSTANCE.setCanceller(new WorkerKillRef(0, worker, WorkerClient.class, "kill", "kill()V", 0, (byte) 18));
                    }
                    int code = params.code;
                    int flag = params.flag ? 1 : 0;
                    byte[] key = params.key;
                    // The timeout grows with size: one unit per MiB plus 600. Example: a 1 GiB
                    // volume gives 1024 + 600 = 1624.
                    long timeout = (size >> 20) + 600;
                    // Request type 106 is used when a secondary key is present and 100 otherwise;
                    // putBytePair receives the secondary value in both cases.
                    Request request = new Request(secondary == null ? 100 : 106);
                    request.putInt(code);
                    request.putFlag(flag);
                    request.putBytePair(key, secondary);
                    request.putText("");
                    worker.request(request, timeout, new Callback((byte) 14));
                } finally {
                    worker.kill();
                }
                return;
            } catch (Exception e) {
                failure = e;
            }
            // Both files are removed before rethrowing, so a failed creation leaves no partial
            // data file or header behind.
            file.delete();
            headerFile.delete();
            if (!(failure instanceof ParamException) && !(failure instanceof AbortException)) {
                boolean isErrno = failure instanceof NativeErrnoException;
                // Native errno values are mapped: ENOSPC to the no-space message, EINVAL to the
                // invalid-input message, and any other failure to a generic creation error.
                if (isErrno && ((NativeErrnoException) failure).errno == OsConstants.ENOSPC) {
                    failure = new ParamException(R.string.create_no_space);
                } else if (isErrno && ((NativeErrnoException) failure).errno == OsConstants.EINVAL) {
                    failure = new ParamException(R.string.error_invalid);
                } else {
                    failure = new ParamException(R.string.create_failed);
                }
            }
            throw failure;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Deletes the files LibraryIndexFiles associates with file. An IOException is only logged and
     * swallowed, so callers continue.
     */
    public static void removeStagedFile(File file) {
        try {
            LibraryIndexFiles.deleteSiblingFiles(file);
        } catch (IOException e) {
            Log.w("Vaultbox", "Could not remove staged backup. Startup will retry.", e);
        }
    }

    /**
     * Runs a bundled formatter from the app's native library directory: mke2fs for ext4 with
     * 4096-byte blocks, 256-byte inodes, no reserved blocks, root owned by 1000:1000 and eager
     * inode-table and journal setup, otherwise mkfs.exfat. All standard streams go to /dev/null,
     * so the exit status is the only result.
     */
    public static void formatVolume(Context context, File file, String label, boolean ext4, boolean cancellable) throws IOException, InterruptedException {
        String nativeLibraryDir = context.getApplicationInfo().nativeLibraryDir;
        List command = ext4
                ? ArraysKt.asList(new String[]{nativeLibraryDir + "/libmke2fs.so", "-q", "-F", "-t", "ext4", "-b", "4096", "-I", "256", "-O",
                "none,has_journal,ext_attr,resize_inode,dir_index,filetype,extent,64bit,flex_bg,sparse_super,large_file,huge_file,dir_nlink,extra_isize,metadata_csum,metadata_csum_seed,orphan_file",
                "-m", "0", "-E", "root_owner=1000:1000,lazy_itable_init=0,lazy_journal_init=0,assume_storage_prezeroed=1", "-L", label, file.getPath()})
                : ArraysKt.asList(new String[]{nativeLibraryDir + "/libmkfs_exfat.so", "-L", label, file.getPath()});
        ProcessBuilder builder = new ProcessBuilder(command).redirectInput(new File("/dev/null"))
                .redirectOutput(new File("/dev/null")).redirectError(new File("/dev/null"));
        Map<String, String> environment = builder.environment();
        // Pointing MKE2FS_CONFIG at /dev/null keeps any mke2fs.conf on the device from changing
        // the options above.
        environment.put("MKE2FS_CONFIG", "/dev/null");
        Process process = builder.start();
        if (cancellable) {
            SessionManager.INSTANCE.setCanceller(new DeferredAction(process, (byte) 13));
        }
        // After 300 seconds the process is killed; the second waitFor then collects its exit
        // status, and a killed process does not exit with 0, so a hung formatter ends in the
        // IOException.
        if (!process.waitFor(300L, TimeUnit.SECONDS)) {
            process.destroyForcibly();
        }
        if (process.waitFor() == 0) {
            return;
        }
        UserLog.log("formatter failed");
        throw new IOException("formatter failed");
    }

    public static List<ArchiveInfo> getContainers() {
        return (List<ArchiveInfo>) containers.getValue();
    }

    /**
     * Startup load: a scan without vacuum or recovery (flag 6). An index that cannot be parsed is
     * reported as LibraryCorruptException and left in place for a repair rescan.
     */
    public static void load(Context context) {
        try {
            scanLibrary(instance, context, 6);
        } catch (Exception e) {
            if (e instanceof JSONException || e instanceof IllegalArgumentException || e instanceof LibraryFormatException
                    || e instanceof LibraryIndexTooLargeException) {
                throw sneakyThrow(new LibraryCorruptException(e));
            }
            // Other failures, such as LibraryScanException or I/O errors, propagate unchanged.
            throw e;
        }
    }

    public static boolean isLibraryReady() {
        return (Boolean) libraryReady.getValue();
    }

    public static List getPendingContainers() {
        return (List) pendingContainers.getValue();
    }

    /**
     * A name is available when it is a valid file name and no committed or pending entry has the
     * same label after normalizeForComparison. The entry whose id equals scopeName is skipped, so
     * relabeling a container to its own label, or a variant that normalizes the same, succeeds.
     */
    public static boolean isNameAvailable(String candidateName, String scopeName) {
        if (!FileUtils.isValidFileName(candidateName)) {
            return false;
        }
        String normalizeForComparison = FileUtils.normalizeForComparison(candidateName);
        ArrayList all = (ArrayList) CollectionsKt.plus(getContainers(), getPendingContainers());
        if (all.isEmpty()) {
            return true;
        }
        Iterator it = all.iterator();
        while (it.hasNext()) {
            ArchiveInfo next = (ArchiveInfo) it.next();
            if (!ObjectsUtil.equal(next.id, scopeName) && FileUtils.normalizeForComparison(next.label).equals(normalizeForComparison)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Labels of all entries, committed first and pending after; uniqueName uses them to pick
     * labels for imports and backups.
     */
    public static ArrayList getAllNames() {
        ArrayList all = (ArrayList) CollectionsKt.plus(getContainers(), getPendingContainers());
        ArrayList labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(all, 10));
        Iterator it = all.iterator();
        while (it.hasNext()) {
            labels.add(((ArchiveInfo) it.next()).label);
        }
        return labels;
    }

    /**
     * Rebuilds the library from disk. Bit 2 of flag clear means vacuum: an unparsable index counts
     * as missing and the directory is opened with force. Bit 4 set ties recovery to vacuum; when
     * clear, recovery is allowed. Recovery raises the entry limit from 4096 to 65536 and lifts the
     * 8192-entry and 3-second caps. Example: flag 4 vacuums and recovers, flag 6 does neither.
     */
    public static void scanLibrary(LibraryManager manager, Context context, int flag) {
        try {
            boolean shouldVacuum = (flag & 2) == 0;
            boolean allowRecovery = (flag & 4) != 0 ? shouldVacuum : true;
            File file = new File(context.getNoBackupFilesDir(), "library.json");
            LibraryIndexFiles index = LibraryIndexFiles.instance;
            File containerDir = getContainerDir(context, shouldVacuum);
            AttributesReader attributesReader = new AttributesReader(1, index, LibraryIndexFiles.class, "attributes", "attributes(Ljava/nio/file/Path;)Ljava/nio/file/attribute/BasicFileAttributes;", 0, (byte) 5);
            if (!Files.isDirectory(containerDir.toPath(), LinkOption.NOFOLLOW_LINKS)) {
                UserLog.log("Invalid library directory");
                return;
            }
            List list;
            try {
                list = LibraryIndexFiles.readIndex(file);
            } catch (Exception e) {
                if (shouldVacuum && ((e instanceof JSONException) || (e instanceof IllegalArgumentException) || (e instanceof LibraryFormatException))) {
                    list = null;
                } else {
                    throw e;
                }
            }
            // Recorded before any rewrite: a missing index, like an unparsable one, makes the scan
            // a recovery, in which each adopted file gets a random id.
            boolean isMissingMetadata = Files.notExists(file.toPath(), LinkOption.NOFOLLOW_LINKS);
            ArrayList unreadable = new ArrayList();
            List empty = CollectionsKt.emptyList();
            List entries = list == null ? empty : list;
            ArrayList present = new ArrayList();
            Iterator it = entries.iterator();
            // Keeps entries whose file is a regular file. A missing file drops the entry, while
            // any other I/O error sets it aside as unreadable, so it is neither kept nor
            // forgotten.
            while (it.hasNext()) {
                ArchiveInfo next = (ArchiveInfo) it.next();
                boolean isRegular;
                try {
                    // the reader may throw this without declaring it
                    if (false) {
                        throw (NoSuchFileException) null;
                    }
                    Path path = new File(containerDir, next.file).toPath();
                    isRegular = ((BasicFileAttributes) attributesReader.readAttributes(path)).isRegularFile();
                } catch (NoSuchFileException e) {
                    isRegular = false;
                } catch (IOException e) {
                    unreadable.add(next);
                    isRegular = false;
                }
                if (isRegular) {
                    present.add(next);
                }
            }
            ArrayList kept = new ArrayList(CollectionsKt.collectionSizeOrDefault(present, 10));
            Iterator it2 = present.iterator();
            while (it2.hasNext()) {
                ArchiveInfo entry = (ArchiveInfo) it2.next();
                // Entries that do not preserve grants are replaced by a copy that carries a fresh
                // grant token.
                if (!entry.preserveGrants) {
                    entry = ArchiveInfo.copy(entry, null, null, false, 0, false, 0, FileUtils.randomName(), null, 895);
                }
                kept.add(entry);
            }
            // Unreadable entries still claim their file names, so the directory pass below neither
            // adopts nor deletes those files.
            ArrayList known = (ArrayList) CollectionsKt.plus(kept, unreadable);
            HashSet knownFiles = new HashSet();
            Iterator it3 = known.iterator();
            while (it3.hasNext()) {
                knownFiles.add(((ArchiveInfo) it3.next()).file);
            }
            // Room left for newly found volumes. Example: without recovery and with 4000 known
            // files, at most 96 more are adopted; the value never drops below 0.
            int max = Math.max(0, (allowRecovery ? 65536 : 4096) - knownFiles.size());
            Integer recoveryLimit = allowRecovery ? null : Integer.valueOf(8192);
            ArrayList found = new ArrayList();
            // The 3-second deadline and recoveryLimit apply only without recovery; reaching either
            // ends the pass with an empty, incomplete result.
            long deadline = SystemClock.elapsedRealtime() + 3000;
            boolean changed = false;
            ScanResult result = null;
            try {
                DirectoryStream<Path> stream = Files.newDirectoryStream(containerDir.toPath());
                try {
                    int count = 0;
                    Iterator<Path> iterator = stream.iterator();
                    while (iterator.hasNext()) {
                        Path path = iterator.next();
                        if (recoveryLimit != null && (count >= recoveryLimit || SystemClock.elapsedRealtime() > deadline)) {
                            result = new ScanResult(empty, false, changed);
                            break;
                        }
                        count++;
                        String fileNamePart = path.getFileName().toString();
                        if (knownFiles.contains(fileNamePart)) {
                            continue;
                        }
                        boolean isVolume = false;
                        // Only names matching vdfPattern that are regular files count as volumes;
                        // one that disappears between listing and reading its attributes is
                        // skipped.
                        if (LibraryIndexFiles.vdfPattern.matches(path.getFileName().toString())) {
                            try {
                                // the reader may throw this without declaring it
                                if (false) {
                                    throw (NoSuchFileException) null;
                                }
                                isVolume = ((BasicFileAttributes) attributesReader.readAttributes(path)).isRegularFile();
                            } catch (NoSuchFileException e) {
                            }
                        }
                        if (isVolume) {
                            // Past the limit a recovering scan fails with LibraryFullException,
                            // while other scans stop with an incomplete result.
                            if (found.size() >= max) {
                                if (recoveryLimit == null) {
                                    throw new LibraryFullException();
                                }
                                result = new ScanResult(empty, false, changed);
                                break;
                            }
                            found.add(path.toFile());
                            continue;
                        }
                        // not a container: remove leftovers of interrupted operations
                        try {
                            Iterator children;
                            try {
                                // Temporary and rekey names are deleted only when they are regular
                                // files, never directories.
                                if ((LibraryIndexFiles.tempFilePattern.matches(fileNamePart) || LibraryIndexFiles.rekeyPattern.matches(fileNamePart))
                                        && ((BasicFileAttributes) attributesReader.readAttributes(path)).isRegularFile()) {
                                    Files.deleteIfExists(path);
                                }
                                Regex copyPattern = LibraryIndexFiles.copyPattern;
                                Matcher matcher = copyPattern.toPattern().matcher(fileNamePart);
                                RegexMatch match = matcher.matches() ? new RegexMatch(matcher, fileNamePart) : null;
                                if (match != null) {
                                    GroupValueList groups = (GroupValueList) match.groupValues;
                                    if (groups == null) {
                                        groups = new GroupValueList(match);
                                        match.groupValues = groups;
                                    }
                                    // A copy directory is cleared only when its second group
                                    // differs from LibraryIndexFiles.sessionToken, so directories
                                    // tagged with the current token keep their files.
                                    if (!ObjectsUtil.equal(groups.get(2), LibraryIndexFiles.sessionToken)
                                            && ((BasicFileAttributes) attributesReader.readAttributes(path)).isDirectory()) {
                                        LibraryIndexFiles.deleteSiblingFiles(path.resolve(groups.get(1) + ".vdf.part").toFile());
                                    }
                                    continue;
                                }
                                if (!LibraryIndexFiles.importRecoveryPattern.matches(fileNamePart)
                                        || !((BasicFileAttributes) attributesReader.readAttributes(path)).isDirectory()) {
                                    continue;
                                }
                                // The children to remove depend on the directory kind: names
                                // ending in -import hold source and import.vdf, other recovery
                                // directories hold capture.vdf, scratch and recovered.vdf.
                                children = (fileNamePart.endsWith("-import")
                                        ? ArraysKt.asList(new String[]{"source", "import.vdf"})
                                        : ArraysKt.asList(new String[]{"capture.vdf", "scratch", "recovered.vdf"})).iterator();
                            } catch (NoSuchFileException e) {
                                continue;
                            }
                            while (children.hasNext()) {
                                Path child = path.resolve((String) children.next());
                                try {
                                    if (((BasicFileAttributes) attributesReader.readAttributes(child)).isRegularFile()) {
                                        Files.deleteIfExists(child);
                                    }
                                } catch (NoSuchFileException e) {
                                }
                            }
                            // The directory itself goes only if it is now empty; other contents
                            // make the delete fail quietly and it stays.
                            try {
                                Files.deleteIfExists(path);
                            } catch (DirectoryNotEmptyException | NoSuchFileException e) {
                            }
                        } catch (IOException e) {
                            // A failed cleanup does not stop the scan; it is passed on as changed
                            // in the result.
                            changed = true;
                        }
                    }
                } catch (Throwable t) {
                    CloseableKt.closeFinally(stream, t);
                    throw t;
                }
                stream.close();
                if (result == null) {
                    result = new ScanResult(found, true, changed);
                }
            } catch (LibraryFullException fullException) {
                throw fullException;
            } catch (IOException | DirectoryIteratorException e) {
                // If the directory cannot be listed, the result is empty and incomplete, so the
                // index entries read earlier are published without rewriting the index.
                result = new ScanResult(empty, false, changed);
            }
            List files = result.files;
            boolean complete = result.complete;
            // Without a usable index an incomplete listing is an error rather than a partial
            // recovery, and a non-vacuum scan that finds volumes returns here without touching
            // state.
            if (list == null || isMissingMetadata) {
                if (!complete) {
                    throw new LibraryScanException("Library directory scan did not finish");
                }
                if (!shouldVacuum && !files.isEmpty()) {
                    UserLog.log("Missing library metadata");
                    return;
                }
            }
            // size is the old index length; it becomes the published count when the index is not
            // rewritten and is the count written when recovery is off.
            int size = (list != null ? list : empty).size();
            ScanOutcome outcome;
            build:
            {
                // The index is rebuilt only when every entry was readable and the listing
                // finished; otherwise the kept entries are published, the unreadable ones become
                // pending, and nothing is written.
                if (unreadable.isEmpty() && complete) {
                    boolean isRecovery = list == null || isMissingMetadata;
                    ArrayList updated = new ArrayList(kept);
                    HashSet labels = new HashSet();
                    Iterator it4 = updated.iterator();
                    while (it4.hasNext()) {
                        labels.add(FileUtils.normalizeForComparison(((ArchiveInfo) it4.next()).label));
                    }
                    HashSet names = new HashSet();
                    Iterator it5 = updated.iterator();
                    while (it5.hasNext()) {
                        names.add(((ArchiveInfo) it5.next()).id);
                    }
                    String recoveredLabel = context.getString(R.string.recovered_label);
                    int counter = 0;
                    // Recovered labels share one counter across files and skip labels already used
                    // after normalization. Example: if the plain recovered label is taken, the
                    // first file gets it with " (2)" and the next file starts at " (3)".
                    for (File recovered : (List<File>) files) {
                        String label;
                        do {
                            counter++;
                            if (counter == 1) {
                                label = recoveredLabel;
                            } else {
                                label = new StringBuilder(recoveredLabel).append(" (").append(counter).append(")").toString();
                            }
                        } while (!labels.add(FileUtils.normalizeForComparison(label)));
                        String name = recovered.getName();
                        // The id is the file name without its last extension, so abc.vdf gives
                        // abc; a duplicate id, or any file during a recovery, gets a random id
                        // instead.
                        int lastIndexOf = name.lastIndexOf(".", name.length() - 1);
                        if (lastIndexOf != -1) {
                            name = name.substring(0, lastIndexOf);
                        }
                        updated.add(new ArchiveInfo(!names.add(name) || isRecovery ? FileUtils.randomName() : name, label, Objects.requireNonNull(recovered.getName()), true, 0, false, recovered.lastModified(), FileUtils.randomName(), null, isRecovery));
                    }
                    // The index is written only when the rebuilt list differs from what was read;
                    // writeIndexWithBackup receives the new length as count only when recovery is
                    // allowed.
                    if (!updated.equals(list)) {
                        try {
                            LibraryIndexFiles.writeIndexWithBackup(file, updated, allowRecovery ? updated.size() : size, list == null);
                        } catch (IOException e) {
                            // A write failure is fatal when the index was missing or unreadable,
                            // or when a recovering scan hit LibraryFullException; otherwise the
                            // kept entries are published with the old count and without the
                            // adopted files.
                            if (list == null || isMissingMetadata || allowRecovery && e instanceof LibraryFullException) {
                                throw e;
                            }
                            outcome = new ScanOutcome(kept, true, size);
                            break build;
                        }
                    }
                    outcome = new ScanOutcome(updated, result.changed, updated.size());
                } else {
                    outcome = new ScanOutcome(kept, true, size, unreadable);
                }
            }
            // State is published only at the end, after any index write has finished or been given
            // up.
            List pending = outcome.pending;
            LibraryManager.pendingContainers.setValue(pending);
            LibraryManager.containerCount = outcome.count;
            LibraryManager.containers.setValue(CollectionsKt.sortedWith(outcome.entries, new SortKey((byte) 9)));
            LibraryManager.needsScan.setValue(outcome.needsScan);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds an entry whose file is name plus .vdf, stamped with the current time and a fresh
     * random grant token.
     */
    public static ArchiveInfo newContainerEntry(String name, String label, boolean flag) {
        return new ArchiveInfo(name, label, name.concat(".vdf"), true, 0, false, System.currentTimeMillis(), FileUtils.randomName(), null, flag);
    }

    /**
     * Publishes a staged file as a new entry under name, with its label made unique among all
     * labels. Mask bit 16 replaces copy and bit 32 replaces callback with the directory-sync
     * functions, and bit 64 forces flag to false. importStream passes 48, so both functions are
     * defaults while flag is kept.
     */
    public static ImportedFile importContainer(LibraryManager manager, Context context, String name, File file, String label, Function1 copy, Function1 callback, boolean flag, int mask) throws ErrnoException {
        Function1 copyFn = (mask & 16) != 0 ? SyncDirectoryFunction.syncDirectory : copy;
        Function1 callbackFn = (mask & 32) != 0 ? SyncDirectoryReference.SYNC_DIRECTORY : callback;
        boolean dryRun = (mask & 64) != 0 ? false : flag;
        ImportedFile importedFile;
        // uniqueName and the publication run under one lock, so two imports cannot pick the same
        // label.
        synchronized (manager) {
            importedFile = manager.publishContainer(context, file, newContainerEntry(name, FileUtils.uniqueName(label, getAllNames()), dryRun), copyFn, callbackFn);
        }
        return importedFile;
    }

    /**
     * Refuses one more entry when committed plus pending entries would exceed max(4096,
     * containerCount). Example: 4090 committed and 6 pending give 4097 > 4096, so the next import
     * fails unless containerCount is larger.
     */
    public final synchronized void checkCapacity() throws ParamException {
        try {
            if (getContainers().size() + getPendingContainers().size() + 1 > Math.max(4096, containerCount)) {
                throw new LibraryFullException();
            }
        } catch (LibraryFullException fullException) {
            throw new ParamException(R.string.library_full);
        }
    }

    /**
     * Sets one field of the entry with this id to a new random name through ValueUpdate and
     * returns that value; an unknown id changes no entry but the index is still rewritten.
     */
    public final synchronized String generateName(Context context, String name) {
        String randomName = FileUtils.randomName();
        instance.updateContainer(context, name, new ValueUpdate(randomName, (byte) 2));
        return randomName;
    }

    /**
     * Commits list as the new index, then publishes it sorted. containerCount changes only after a
     * successful commit and the transaction is closed either way; if commit throws, nothing is
     * published.
     */
    public final void replaceContainers(Context context, ArrayList list) {
        LibraryTransaction transaction = openLibraryWriter(context, list);
        try {
            transaction.commit(SyncDirectoryReference.SYNC_DIRECTORY);
            containerCount = list.size() + getPendingContainers().size();
        } finally {
            transaction.close();
        }
        // Taken before setValue so the comparison sees the old first five pairs.
        ArrayList oldEntries = getEntryPairs();
        List sortedList = CollectionsKt.sortedWith(list, new SortKey((byte) 8));
        containers.setValue(sortedList);
        if (!oldEntries.equals(getEntryPairs())) {
            refreshState(context);
        }
    }

    /**
     * Finds the entry by id and reads its grant token before the toggle, since the update replaces
     * the entry. Returns null for an unknown id or when detach is true, otherwise the token read.
     */
    public final synchronized String detachKey(ArchiveInfo container, Context context, boolean detach) {
        Iterator it = getContainers().iterator();
        Object found;
        do {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
        } while (!ObjectsUtil.equal(((ArchiveInfo) found).id, container.id));
        ArchiveInfo match = (ArchiveInfo) found;
        if (match == null) {
            return null;
        }
        String key = match.grantToken;
        updateContainer(context, container.id, new ToggleAction((byte) 0, detach));
        if (detach) {
            key = null;
        }
        return key;
    }

    public final synchronized void setAutoMount(ArchiveInfo container, Context context, boolean autoMount) {
        updateContainer(context, container.id, new ToggleAction((byte) 1, autoMount));
    }

    /**
     * Applies the label as given, without the trimming and uniqueness check that tryRelabel
     * performs.
     */
    public final synchronized void setLabel(Context context, ArchiveInfo container, String newLabel) {
        updateContainer(context, container.id, new ValueUpdate(newLabel, (byte) 7));
    }

    /**
     * Applies update to each entry whose id equals name, keeping order and every other entry, then
     * commits through replaceContainers. It takes no lock itself; all its callers in this class
     * hold the instance lock.
     */
    public final void updateContainer(Context context, String name, Function1 update) {
        List current = getContainers();
        ArrayList updated = new ArrayList(CollectionsKt.collectionSizeOrDefault(current, 10));
        Iterator it = current.iterator();
        while (it.hasNext()) {
            ArchiveInfo entry = (ArchiveInfo) it.next();
            if (ObjectsUtil.equal(entry.id, name)) {
                entry = (ArchiveInfo) update.invoke(entry);
            }
            updated.add(entry);
        }
        replaceContainers(context, updated);
    }

    /**
     * Imports from a content URI of another provider; the app's own StorageProvider authority is
     * refused. Metadata and stream come through retrier, the size is checked against free space
     * minus the 64 MiB reserve, and sink receives the display name, size and a ReadStream; its
     * return value is passed back.
     */
    public final Object importFromUri(Context context, Uri uri, boolean checkSpace, Function3 sink) throws ParamException {
        if (!ObjectsUtil.equal(uri.getAuthority(), StorageProvider.authority(context))) {
            checkCapacity();
            ContentResolver contentResolver = context.getContentResolver();
            Retrier retrier = new Retrier(false, new PasswordGenerator((byte) 27));
            AtomicReference descriptorRef = new AtomicReference<>();
            try {
                // the retrier may throw this without declaring it
                if (false) {
                    throw (StalledError) null;
                }
                Pair info = (Pair) retrier.attempt(new SwitchTask(contentResolver, uri, retrier, (byte) 9));
                String displayName = (String) info.getFirst();
                long size = ((Number) info.getSecond()).longValue();
                // Example: with 100 MiB free up to 36 MiB may be imported, and with less than 64
                // MiB free the limit is 0.
                if (checkSpace && size > Math.max(0L, getFreeSpace(context) - 67108864)) {
                    throw new ParamException(R.string.import_no_space);
                }
                Pair opened = (Pair) retrier.attempt(new OpenStreamTask(contentResolver, uri, retrier, descriptorRef, (byte) 0));
                FileInputStream inputStream = (FileInputStream) opened.getFirst();
                ParcelFileDescriptor descriptor = (ParcelFileDescriptor) opened.getSecond();
                ReadStream readStream = new ReadStream(inputStream, descriptorRef, retrier, descriptor);
                return sink.invoke(displayName, size, readStream);
            } catch (StalledError stalled) {
                throw new ParamException(R.string.add_files_source_stalled);
            } finally {
                // Runs on every exit and releases whatever descriptor descriptorRef holds at that
                // point.
                retrier.cleanup(new ReleaseAction(descriptorRef, (byte) 0));
            }
        } else {
            throw new ParamException(R.string.import_own);
        }
    }

    /**
     * Returns an entry's grant token after updating the entry through ClearAction; the token is
     * read before that update. Entries that preserve grants, and unknown ids, give null and stay
     * unchanged.
     */
    public final synchronized String consumeKey(Context context, String name) {
        Iterator it = getContainers().iterator();
        Object found;
        do {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
        } while (!ObjectsUtil.equal(((ArchiveInfo) found).id, name));
        ArchiveInfo entry = (ArchiveInfo) found;
        if (entry == null) {
            return null;
        }
        if (entry.preserveGrants) {
            return null;
        }
        updateContainer(context, name, new ClearAction((byte) 2));
        return entry.grantToken;
    }

    /**
     * Maps an entry to its file in the containers directory. A file name held by a pending entry
     * is refused with FileNotFoundException, which readStatus turns into UNREADABLE.
     */
    public final File getContainerFile(Context context, ArchiveInfo container) {
        try {
            String fileName = container.file;
            List pendingContainers = getPendingContainers();
            if (pendingContainers == null || !pendingContainers.isEmpty()) {
                Iterator it = pendingContainers.iterator();
                while (it.hasNext()) {
                    if (ObjectsUtil.equal(((ArchiveInfo) it.next()).file, fileName)) {
                        throw new FileNotFoundException("Container needs a library scan");
                    }
                }
            }
            return new File(getContainerDir(context, false), fileName);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final long getFreeSpace(Context context) {
        return getContainerDir(context, false).getUsableSpace();
    }

    /**
     * Imports a raw stream as a new container: checks capacity and the 64 MiB reserve against
     * expectedSize, copies into a random .part file, syncs it, then publishes it under the same
     * random name. The part file is deleted on every path; after a successful publish it was
     * already renamed, so that delete finds nothing.
     */
    public final ArchiveInfo importStream(Context context, String label, long expectedSize, InputStream source, boolean unlockAfterImport) {
        try {
            checkCapacity();
            File containerDir = getContainerDir(context, false);
            if (expectedSize > Math.max(0L, getFreeSpace(context) - 67108864)) {
                throw new ParamException(R.string.import_no_space);
            }
            String randomName = FileUtils.randomName();
            File partFile = new File(containerDir, randomName.concat(".part"));
            ArchiveInfo archiveInfo;
            try {
                FileOutputStream outputStream = new FileOutputStream(partFile);
                try {
                    // Mask 28 sets bits 4, 8 and 16, so the cancel check, initial bytes and
                    // progress all fall back to defaults and only the free-space probe is used.
                    copyStream(source, outputStream, null, null, null, new ContextAction(context, (byte) 1), 28);
                    // The data is synced before publishing, so the renamed file already has its
                    // contents on disk.
                    outputStream.getFD().sync();
                } catch (Throwable t) {
                    CloseableKt.closeFinally(outputStream, t);
                    throw t;
                }
                outputStream.close();
                ImportedFile result = importContainer(this, context, randomName, partFile, label, null, null, unlockAfterImport, 48);
                // An unconfirmed publication becomes a ParamException, and the catch below deletes
                // the part file.
                if (!result.success) {
                    throw new ParamException(R.string.library_publication_unconfirmed);
                }
                archiveInfo = result.archiveInfo;
            } catch (Throwable t) {
                partFile.delete();
                throw t;
            }
            partFile.delete();
            return archiveInfo;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Swaps a converted file in for an entry that must still match by both id and file name. The
     * old file stays as a new backup entry with a unique label from backup_label plus .vdf, a
     * random id and the old lastUsed; the entry itself is copied with fileName. moveContainer
     * renames file to fileName before committing both.
     */
    public final synchronized boolean convertContainer(Context context, ArchiveInfo container, File file, String fileName) throws ErrnoException, IOException {
        Iterator it = getContainers().iterator();
        Object found;
        ArchiveInfo candidate;
        do {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            candidate = (ArchiveInfo) found;
        } while (!ObjectsUtil.equal(candidate.id, container.id) || !ObjectsUtil.equal(candidate.file, container.file));
        ArchiveInfo current = (ArchiveInfo) found;
        if (current == null) {
            throw new IOException("container changed during conversion");
        }
        String backupName = FileUtils.uniqueName(context.getString(R.string.backup_label, container.label) + ".vdf", getAllNames());
        ArchiveInfo backup = new ArchiveInfo(FileUtils.randomName(), backupName, current.file, true, 0, false, current.lastUsed, FileUtils.randomName(), null, current.networkRecovery);
        ArchiveInfo converted = ArchiveInfo.copy(current, null, fileName, false, 0, false, 0, null, null, 251);
        List existing = getContainers();
        ArrayList updated = new ArrayList(CollectionsKt.collectionSizeOrDefault(existing, 10));
        Iterator it2 = existing.iterator();
        while (it2.hasNext()) {
            ArchiveInfo entry = (ArchiveInfo) it2.next();
            if (ObjectsUtil.equal(entry.id, current.id)) {
                entry = converted;
            }
            updated.add(entry);
        }
        return moveContainer(context, file, fileName, (ArrayList) CollectionsKt.plus(updated, backup), false, SyncDirectoryFunction.syncDirectory, SyncDirectoryReference.SYNC_DIRECTORY);
    }

    /**
     * Reports the volume type read from the container file's checkpoint; lookup, open and read
     * failures all give UNREADABLE instead of an exception.
     */
    public final VolumeType readStatus(Context context, ArchiveInfo container) {
        VolumeType status = VolumeType.UNREADABLE;
        File containerFile;
        try {
            // the lookup may throw this without declaring it
            if (false) {
                throw (FileNotFoundException) null;
            }
            containerFile = getContainerFile(context, container);
        } catch (FileNotFoundException e) {
            return status;
        }
        FileInputStream fileInputStream;
        try {
            fileInputStream = new FileInputStream(containerFile);
        } catch (IOException e) {
            return status;
        }
        VolumeType detected;
        try {
            try {
                detected = VolumeHeaderParser.detectType(VolumeHeaderParser.readCheckpoint(fileInputStream), false);
            } catch (Throwable t) {
                CloseableKt.closeFinally(fileInputStream, t);
                throw t;
            }
            fileInputStream.close();
        } catch (IOException e) {
            return status;
        }
        return detected;
    }

    /**
     * Renames file into the containers directory as fileName and commits updatedEntries as the
     * index. Returns false without changes when fileName exists on disk or is named by any
     * committed or pending entry. Returns true only when rename, commit and onMoved all complete;
     * state is published whenever no exception escapes.
     */
    public final boolean moveContainer(Context context, File file, String fileName, ArrayList updatedEntries, boolean commitFirst, Function1 onMoved, Function1 commitStep) throws ErrnoException {
        boolean moved = false;
        File containerDir = getContainerDir(context, false);
        File destination = new File(containerDir, fileName);
        if (destination.exists()) {
            UserLog.log("container destination already exists");
            return false;
        }
        List currentContainers = getContainers();
        if (currentContainers == null || !currentContainers.isEmpty()) {
            Iterator it = currentContainers.iterator();
            while (it.hasNext()) {
                if (ObjectsUtil.equal(((ArchiveInfo) it.next()).file, fileName)) {
                    UserLog.log("container destination already exists");
                    return false;
                }
            }
        }
        List currentPending = getPendingContainers();
        if (currentPending == null || !currentPending.isEmpty()) {
            Iterator it2 = currentPending.iterator();
            while (it2.hasNext()) {
                if (ObjectsUtil.equal(((ArchiveInfo) it2.next()).file, fileName)) {
                    UserLog.log("container destination already exists");
                    return false;
                }
            }
        }
        LibraryTransaction transaction = openLibraryWriter(context, updatedEntries);
        try {
            boolean renamed = false;
            try {
                // commitFirst decides the order. When true, the index already names the file
                // before it appears on disk. When false, the file is renamed before the index
                // refers to it. publishContainer passes entry.networkRecovery here, and convertContainer
                // passes false.
                if (commitFirst) {
                    transaction.commit(commitStep);
                }
                Os.rename(file.getPath(), destination.getPath());
                renamed = true;
                if (!commitFirst) {
                    transaction.commit(commitStep);
                }
                // Updated right after the commit and before onMoved, so capacity checks count the
                // new entry even if onMoved fails.
                containerCount = updatedEntries.size() + getPendingContainers().size();
                onMoved.invoke(containerDir);
                moved = true;
            } catch (Exception e) {
                // once the file is moved and the index committed, the move stands
                if (!renamed || !transaction.committed) {
                    // If the rename happened but the commit did not, the file is removed again and
                    // the directory synced. A commitFirst failure at the rename leaves the index
                    // naming a missing file, which a later scan drops.
                    if (renamed && destination.delete()) {
                        try {
                            AppUtils.fsyncFile(containerDir);
                        } catch (Throwable ignored) {
                        }
                    }
                    // Reached only when the move did not fully complete; after both rename and
                    // commit, an error from onMoved is swallowed and the method returns false with
                    // the new list published.
                    throw e;
                }
            }
        } finally {
            transaction.close();
        }
        // Published sorted after the transaction closes; refreshState runs only when the first
        // five pairs changed.
        ArrayList oldEntries = getEntryPairs();
        List sortedList = CollectionsKt.sortedWith(updatedEntries, new SortKey((byte) 8));
        containers.setValue(sortedList);
        if (!oldEntries.equals(getEntryPairs())) {
            refreshState(context);
        }
        return moved;
    }

    /**
     * Appends entry to the current containers and moves the staged file in under entry.file,
     * returning the entry with whether the move completed.
     */
    public final ImportedFile publishContainer(Context context, File stagedFile, ArchiveInfo entry, Function1 copyFn, Function1 callbackFn) throws ErrnoException {
        ImportedFile importedFile;
        synchronized (this) {
            boolean success = moveContainer(context, stagedFile, entry.file, (ArrayList) CollectionsKt.plus(getContainers(), entry), entry.networkRecovery, copyFn, callbackFn);
            importedFile = new ImportedFile(entry, success);
        }
        return importedFile;
    }

    /**
     * Sets lowSpace to the inverse of the ContextAction check; when the check throws, lowSpace
     * becomes true.
     */
    public final synchronized void refreshState(Context context) {
        ContextAction action = new ContextAction(context, (byte) 3);
        boolean lowSpaceState = true;
        try {
            lowSpaceState = !(Boolean) action.invoke();
        } catch (Exception e) {
        }
        lowSpace.setValue(lowSpaceState);
    }

    /**
     * Runs a vacuuming, recovering scan (flag 4) only while libraryReady is true, then clears the
     * flag so writes are accepted. If the scan throws, the flag stays true.
     */
    public final synchronized void rescanIfReady(Context context) {
        if (!isLibraryReady()) {
            return;
        }
        scanLibrary(this, context, 4);
        libraryReady.setValue(Boolean.FALSE);
        refreshState(context);
    }

    /**
     * Trims the label, checks it against every other entry, applies it and notifies that roots
     * changed; returns false with no change when the name is taken or invalid.
     */
    public final boolean tryRelabel(Context context, ArchiveInfo container, String label) {
        synchronized (this) {
            String trimmed = PathUtils.trim(label).toString();
            if (isNameAvailable(trimmed, container.id)) {
                updateContainer(context, container.id, new ValueUpdate(trimmed, (byte) 4));
                SessionManager.INSTANCE.notifyRootsChanged();
                return true;
            }
        }
        return false;
    }

    /**
     * Asks the main screen to open the container with this id: its unlock request becomes the
     * active entry, as from the container's row. Nothing happens for an unknown id.
     */
    public static void open(String id) {
        for (Object entry : getContainers()) {
            ArchiveInfo archive = (ArchiveInfo) entry;
            if (archive.id.equals(id)) {
                MessageDispatcher.INSTANCE.show(new Message(archive, false, null, 10));
                return;
            }
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable leaves unchecked; the RuntimeException return
        // type lets callers write throw sneakyThrow(t) so the compiler sees that path end.
        throw (T) thrown;
    }

    static {
        // Both lists start empty and every flag false until a scan publishes real values.
        List empty = CollectionsKt.emptyList();
        containers = AppHelpers.stateOf(empty);
        pendingContainers = AppHelpers.stateOf(empty);
        STALL_TIMEOUT_NANOS = 60000000000L;
        executor = new ThreadPoolExecutor(0, 1, 10L,
                TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), new NamedThreadFactory((byte) 1));
        Boolean bool = Boolean.FALSE;
        libraryReady = AppHelpers.stateOf(bool);
        needsScan = AppHelpers.stateOf(bool);
        lowSpace = AppHelpers.stateOf(bool);
    }
}
