/*
 * Copies each content Uri in list order into a file opened through a WorkerClient, which is
 * supplied when the function is invoked. It returns a map from each written filename to its copied
 * byte count and SHA-256 digest. For each Uri it reads a display name, turns it into a portable
 * name, makes that name unique, opens a handle, copies the data through a CopyWriter that also
 * gets the digest, and closes the handle. Progress is reported for each file. One 1 MiB buffer is
 * reused for every file, and an ENOSPC errno becomes a ParamException.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.system.OsConstants;

import com.valsara.android.dev.R;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Invoked once with the WorkerClient; every other input is fixed at construction.
 */
public final class CopyEncryptedFiles implements Function1 {
    public final Context context;
    public final List uris;
    public final File destDir;
    public final long totalBytes;
    public final ProgressReporter progress;

    public CopyEncryptedFiles(Context context, List uris, File destDir, long totalBytes, ProgressReporter progress) {
        super();
        this.context = context;
        this.uris = uris;
        this.destDir = destDir;
        this.totalBytes = totalBytes;
        this.progress = progress;
    }

    /**
     * On any exception the partial map is dropped, and the exception propagates after the buffer
     * is wiped.
     */
    private static Map copyFiles(Context context, Iterable uris, File destDir, long totalBytes, ProgressReporter progress, WorkerClient client) throws Exception {
        final FileUtils2 names = FileUtils2.INSTANCE;
        // remaining starts at totalBytes minus 0x1000000 (16 MiB) and drops by each file's copied
        // size. It is handed to every copy together with spaceMessage.
        long remaining = totalBytes - 0x1000000L;
        Map written = new LinkedHashMap();
        byte[] buffer = new byte[1048576];
        // Chosen once, before any copy. With totalBytes of 256 MiB, remaining is 240 MiB, below
        // 0x20000000 (512 MiB), so create_no_space is used; with 1 GiB, encrypted_copy_too_large
        // is used.
        int spaceMessage = remaining < 0x20000000 ? R.string.create_no_space : R.string.encrypted_copy_too_large;
        // Read here for each name's starting counter, and also handed to the nameTaken lambda
        // along with the client.
        Map nameCounters = new LinkedHashMap();
        try {
            Iterator iterator = uris.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int position = index + 1;
                // index only goes negative after int overflow, which Kotlin reports with an
                // ArithmeticException.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                Uri uri = (Uri) next;
                // Reported with the 1-based position before any of the file's data is read.
                progress.report(new AddProgress(position, 0L, 0L, 0, 14));
                ChunkInfo chunkInfo = new ChunkInfo(context, uri, new PasswordGenerator((byte) 19));

                try {
                    // The worker's errno exception is thrown undeclared; this keeps the catch below legal.
                    if (false) {
                        throw (NativeErrnoException) null;
                    }
                    // The display name comes from the chunk loader; null falls back to the
                    // localized unnamed string.
                    String displayName = (String) chunkInfo.loader.call(new ProviderOpenTask(chunkInfo, false, (byte) 3));
                    if (displayName == null) {
                        displayName = context.getString(R.string.add_files_unnamed);
                        displayName.getClass();
                    }

                    String name = names.toPortableName(displayName);

                    // ASCII names are counted case-insensitively
                    String counterKey = name;
                    int charIndex = 0;
                    // Stops at the first char at or above 0x80. For example, "Photo.JPG" becomes
                    // the key "photo.jpg", while "Été.txt" keeps its case.
                    while (charIndex < name.length() && name.charAt(charIndex) < 0x80) {
                        ++charIndex;
                    }
                    if (charIndex >= name.length()) {
                        counterKey = name.toLowerCase(Locale.ROOT);
                    }

                    Integer counter = (Integer) nameCounters.get(counterKey);
                    if (counter == null) {
                        counter = 0;
                    }

                    FunctionRef fitsCheck = new FunctionRef(1, names, FileUtils2.class, "fitsPortableName", "fitsPortableName(Ljava/lang/String;)Z", 0, (byte) 3);
                    ComposeLambda nameTaken = new ComposeLambda(client, nameCounters, counterKey, (byte) 4);
                    // Candidates are placed under "/" and numbered from the stored counter, with
                    // fitsCheck and nameTaken passed as callbacks. A null result aborts the whole
                    // copy with an IOException.
                    String filename = DocumentFileUtils.createUniqueFile("/", name, false, 0x63, counter.intValue(), fitsCheck, nameTaken);
                    if (filename == null) {
                        throw new IOException("no unique guest name");
                    }

                    int handle = client.open(filename, true);

                    // A fresh digest for each file, handed to the CopyWriter; digest() is read
                    // only after the copy, giving the hash stored in the map.
                    MessageDigest digest = MessageDigest.getInstance("SHA-256");
                    CopyWriter copyWriter = new CopyWriter(destDir, client, handle, digest);

                    ProgressCallback progressCallback = new ProgressCallback(progress, index, (byte) 1);
                    // Copies from offset 0 and returns the bytes copied, which are both recorded
                    // and subtracted from remaining.
                    long copied = chunkInfo.copy(buffer, remaining, spaceMessage, 0L, copyWriter, progressCallback);

                    // Checked before the handle is closed, so cancellation throws out of the loop
                    // and this file is not recorded.
                    FileUtils2.throwIfCancelled();
                    client.closeHandle(handle);

                    // The key is stored without its leading "/".
                    written.put(filename.substring(1), new WrittenFile(copied, digest.digest()));
                    remaining -= copied;
                }
                catch (NativeErrnoException errnoException) {
                    // Only ENOSPC is turned into a ParamException with create_no_space; any other
                    // errno is rethrown unchanged.
                    if (errnoException.errno == OsConstants.ENOSPC) {
                        throw new ParamException(R.string.create_no_space);
                    }

                    throw errnoException;
                }
                finally {
                    // Runs for every Uri, whether its copy succeeded or threw.
                    chunkInfo.release();
                }
                index = position;
            }
            return written;
        } finally {
            // Wipe the copy buffer
            Arrays.fill(buffer, 0, buffer.length, (byte) 0);
        }
    }

    @Override
    public Object invoke(Object arg) {
        try {
            // The argument must be a WorkerClient. Any throwable, checked or not, is rethrown as
            // is through sneakyThrow.
            return CopyEncryptedFiles.copyFiles(this.context, this.uris, this.destDir, this.totalBytes, this.progress, (WorkerClient) arg);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
