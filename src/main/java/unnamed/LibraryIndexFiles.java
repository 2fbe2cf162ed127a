/*
 * Manages the on-disk library index and the files named around it. readIndex reads at most 8388608
 * bytes (8 MiB) and parses an object whose "entries" array holds one JSON object per archive. It
 * rejects the whole file if any id or file name is malformed or repeated. writeIndex builds the
 * same format under the same limit and returns a LibraryTransaction from writeAtomically, which
 * writeIndexWithBackup syncs and closes, optionally after writing a backup copy. The regex fields
 * describe the hex-named files kept beside archives.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.DirectoryIteratorException;
import java.nio.file.DirectoryNotEmptyException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.io.CloseableKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.sequences.FlatteningSequence;
import kotlin.sequences.Sequence;
import kotlin.text.Charsets;
import kotlin.text.Regex;

/**
 * Reads and writes the library index file.
 */
public final class LibraryIndexFiles {

    public static final LibraryIndexFiles instance = new LibraryIndexFiles();

    /**
     * Used with Regex.matches, which needs the whole string to match, so an id is exactly 32
     * lowercase hex characters.
     */
    public static final Regex uuidPattern = new Regex("[0-9a-f]{32}");

    /**
     * A stored file name is 32 lowercase hex characters followed by .vdf; uppercase letters or
     * extra characters fail.
     */
    public static final Regex vdfPattern = new Regex("[0-9a-f]{32}\\.vdf");

    /**
     * Matches <hex32>.part, <hex32>.vdf.part, or a hidden .<hex32>.vdf with an optional .part and
     * a 12-hex suffix.
     */
    public static final Regex tempFilePattern = new Regex(
            "[0-9a-f]{32}(?:\\.vdf)?\\.part|\\.[0-9a-f]{32}\\.vdf(?:\\.part)?\\.[0-9a-f]{12}");

    /**
     * Group 1 is the archive name a partial rekey file was made from, including .part when
     * present. deleteSiblingFiles compares it with the file's name.
     */
    public static final Regex rekeyPattern = new Regex(
            "\\.freevdf-rekey-([0-9a-f]{32}\\.vdf(?:\\.part)?)\\.[0-9a-f]{12}\\.partial");

    /**
     * Group 1 is the 32-hex id and group 2 is either import or recovery.
     */
    public static final Regex importRecoveryPattern = new Regex("\\.([0-9a-f]{32})-(import|recovery)");

    public static final Regex copyPattern = new Regex("\\.([0-9a-f]{32})-copy-([0-9a-f]{32})");

    /**
     * Drawn once when the class initialises, so all copy names made afterwards share the same
     * suffix.
     */
    public static final String sessionToken = FileUtils.randomName();

    /**
     * Builds the hidden name ".<name>-copy-<sessionToken>" inside directory. It matches
     * copyPattern only when both parts are 32 lowercase hex characters.
     */
    public static File copyFileFor(File directory, String name) {
        String fileName = "." + name + "-copy-" + sessionToken;
        return new File(directory, fileName);
    }

    /**
     * Deletes the file and any partial rekey files made from it, then removes
     * the parent folder if it is left empty.
     */
    public static void deleteSiblingFiles(File file) throws IOException {
        File parent = file.getParentFile();
        // With no parent there is no folder to scan; the return runs only if Assertions.fail
        // returns normally.
        if (parent == null) {
            Assertions.fail("Required value was null.");
            return;
        }
        Path path = parent.toPath();
        // NOFOLLOW_LINKS makes a symlink count as not a directory, so a linked or missing folder
        // is left alone and nothing is deleted.
        if (!Files.isDirectory(path, LinkOption.NOFOLLOW_LINKS)) {
            return;
        }
        try {
            DirectoryStream<Path> directoryStream = Files.newDirectoryStream(path);
            try {
                // An entry qualifies when its name equals the file's name, or when it matches
                // rekeyPattern and group 1 equals that name. For file X.vdf, a rekey partial of
                // X.vdf qualifies but one of X.vdf.part does not.
                for (Path entry : directoryStream) {
                    String entryName = entry.getFileName().toString();
                    if (!ObjectsUtil.equal(entryName, file.getName())) {
                        Regex pattern = rekeyPattern;
                        pattern.getClass();
                        entryName.getClass();
                        Matcher matcher = pattern.toPattern().matcher(entryName);
                        matcher.getClass();
                        boolean matches = matcher.matches();
                        String rekeyedName = null;
                        RegexMatch matchResult;
                        if (!matches) {
                            matchResult = null;
                        } else {
                            matchResult = new RegexMatch(matcher, entryName);
                        }
                        if (matchResult != null) {
                            // groupValues is built on first use and then cached on the match.
                            GroupValueList groupValues = (GroupValueList) matchResult.groupValues;
                            if (groupValues == null) {
                                groupValues = new GroupValueList(matchResult);
                                matchResult.groupValues = groupValues;
                            }
                            rekeyedName = (String) groupValues.get(1);
                        }
                        if (!ObjectsUtil.equal(rekeyedName, file.getName())) {
                            continue;
                        }
                    }
                    // Attributes are read without following links, so only regular files are
                    // deleted; a symlink or folder with a qualifying name stays.
                    BasicFileAttributes readAttributes = Files.readAttributes(entry, BasicFileAttributes.class, LinkOption.NOFOLLOW_LINKS);
                    readAttributes.getClass();
                    if (readAttributes.isRegularFile()) {
                        Files.deleteIfExists(entry);
                    }
                }
            } catch (Throwable th) {
                // On failure, closeFinally closes the stream and adds any close error as
                // suppressed before the original is rethrown. The success path closes the stream
                // below.
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(directoryStream, th);
                }
            }
            directoryStream.close();
        } catch (DirectoryIteratorException e) {
            // An iteration failure surfaces as a plain IOException whose cause is the
            // DirectoryIteratorException.
            throw new IOException(e);
        }
        try {
            // The folder is removed only when empty. DirectoryNotEmptyException is ignored so a
            // folder with other files survives, while any other IOException propagates.
            Files.delete(path);
        } catch (DirectoryNotEmptyException unused) {
        }
    }

    /**
     * Returns an empty list for a missing path, null for a path that is not a regular file (a
     * symlink included), and otherwise the entries in file order. JSON errors propagate as
     * JSONException.
     */
    public static List<ArchiveInfo> readIndex(File file) throws IOException, JSONException {
        LinkOption linkOption = LinkOption.NOFOLLOW_LINKS;
        if (Files.notExists(file.toPath(), new LinkOption[] { linkOption })) {
            return CollectionsKt.emptyList();
        }
        if (!Files.isRegularFile(file.toPath(), new LinkOption[] { linkOption })) {
            UserLog.warn("Invalid library index file");
            return null;
        }
        // Size is checked before opening, so a larger file throws without being read.
        if (file.length() > 8388608L) {
            throw new LibraryIndexTooLargeException("Library index exceeds the read limit");
        }
        FileInputStream fileInputStream = new FileInputStream(file);
        byte[] bytes;
        try {
            // The length is read again and capped. readFully throws EOFException if the file
            // shrank, and the extra read catches growth, so a file that changes size between
            // checks is rejected.
            bytes = new byte[(int) Math.min(file.length(), 8388608L)];
            new DataInputStream(fileInputStream).readFully(bytes);
            if (fileInputStream.read() != -1) {
                throw new IOException("Library index changed during read");
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(fileInputStream, th);
            }
        }
        fileInputStream.close();
        String json = new String(bytes, Charsets.UTF_8);
        JSONArray jSONArray;
        try {
            jSONArray = new JSONObject(json).getJSONArray("entries");
        } catch (StackOverflowError e) {
            throw new IllegalArgumentException("Library metadata is too deeply nested", e);
        }
        HashSet ids = new HashSet();
        HashSet files = new HashSet();
        IntRange intRangeRange = RangesKt.until(0, jSONArray.length());
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(intRangeRange, 10));
        Iterator itIterator = intRangeRange.iterator();
        while (true) {
            IntIterator intRangeIterator = (IntIterator) itIterator;
            if (intRangeIterator.hasNext()) {
                JSONObject jSONObject = jSONArray.getJSONObject(intRangeIterator.nextInt());
                jSONObject.getClass();
                String id = jSONObject.getString("id");
                id.getClass();
                String label = jSONObject.getString("label");
                label.getClass();
                String fileName = jSONObject.getString("file");
                fileName.getClass();
                // id, label, file and grantToken are required. Missing optional keys default to
                // readOnly true, idleMinutes 0, lastUsed 0 and both flags false. getBoolean runs
                // only when a flag is present, so a present value that is not a boolean throws
                // JSONException.
                boolean readOnly = jSONObject.optBoolean("readOnly", true);
                int idleMinutes = jSONObject.optInt("idleMinutes", 0);
                boolean preserveGrants = jSONObject.has("preserveGrants") && jSONObject.getBoolean("preserveGrants");
                long lastUsed = jSONObject.optLong("lastUsed");
                String grantToken = jSONObject.getString("grantToken");
                grantToken.getClass();
                String sealedPassword = jSONObject.optString("sealedPassword");
                boolean networkRecovery = jSONObject.has("networkRecovery") && jSONObject.getBoolean("networkRecovery");
                // An absent or empty sealedPassword becomes null, matching writeIndex, which omits
                // the key when it is null.
                ArchiveInfo libraryEntry = new ArchiveInfo(
                        id,
                        label,
                        fileName,
                        readOnly,
                        idleMinutes,
                        preserveGrants,
                        lastUsed,
                        grantToken,
                        sealedPassword.length() == 0 ? null : sealedPassword,
                        networkRecovery);
                // Checks run in order: id format, file format, duplicate id, then duplicate file
                // against entries already accepted. The first failure stops the loop and reaches
                // Assertions.fail, so one bad entry rejects the whole index; two entries sharing
                // an id fail at the second.
                if (!uuidPattern.matches(id) || !vdfPattern.matches(fileName) || !ids.add(id) || !files.add(fileName)) {
                    break;
                }
                arrayList.add(libraryEntry);
            } else {
                return arrayList;
            }
        }
        Assertions.fail("Failed requirement.");
        return null;
    }

    /**
     * Serialises both lists into one JSON index in memory, then hands the bytes to
     * LibraryTransaction.writeAtomically. It throws LibraryFullException when there are too many
     * entries or the bytes would pass readIndex's 8388608-byte limit.
     */
    public static LibraryTransaction writeIndex(
            File file,
            ArrayList<ArchiveInfo> visibleEntries,
            int entryLimit,
            List<ArchiveInfo> hiddenEntries) throws IOException, JSONException {
        hiddenEntries.getClass();
        int size = visibleEntries.size();
        // The count limit is never below 4096: entryLimit 100 still allows 4096 entries, while
        // 10000 allows 10000.
        if (hiddenEntries.size() + size > Math.max(4096, entryLimit)) {
            throw new LibraryFullException();
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The prefix, separators and suffix are written as raw bytes, so
        // byteArrayOutputStream.size() always gives the exact length so far.
        byte[] bytes = "{\"entries\":[".getBytes(Charsets.UTF_8);
        bytes.getClass();
        byteArrayOutputStream.write(bytes);
        Sequence visibleSequence = CollectionsKt.asSequence(visibleEntries);
        Sequence hiddenSequence = CollectionsKt.asSequence(hiddenEntries);
        Sequence[] sequences = new Sequence[2];
        int index = 0;
        sequences[0] = visibleSequence;
        sequences[1] = hiddenSequence;
        Sequence combined = ArraysKt.asSequence(sequences);
        IteratorSelector selector = new IteratorSelector((byte) 1);
        // The array holds the visible sequence before the hidden one, and FlatteningSequence walks
        // it with the given mapper and selector.
        FlatteningSequence flattened = new FlatteningSequence(combined, new SequenceMapper((byte) 15), selector);
        Iterator itIterator = flattened.iterator();
        while (itIterator.hasNext()) {
            int nextIndex = index + 1;
            ArchiveInfo libraryEntry = (ArchiveInfo) itIterator.next();
            // A comma (44) precedes every entry but the first; index counts the entries already
            // written.
            if (index != 0) {
                byteArrayOutputStream.write(44);
            }
            // readOnly is always written because readIndex treats a missing readOnly as true.
            JSONObject jSONObjectPut = new JSONObject()
                    .put("id", libraryEntry.id)
                    .put("label", libraryEntry.label)
                    .put("file", libraryEntry.file)
                    .put("readOnly", libraryEntry.readOnly)
                    .put("lastUsed", libraryEntry.lastUsed)
                    .put("grantToken", libraryEntry.grantToken);
            int idleMinutes = libraryEntry.idleMinutes;
            // Optional keys are written only with non-default values, and readIndex restores the
            // defaults, so a negative idleMinutes is dropped and reads back as 0.
            if (idleMinutes > 0) {
                jSONObjectPut.put("idleMinutes", idleMinutes);
            }
            if (libraryEntry.preserveGrants) {
                jSONObjectPut.put("preserveGrants", true);
            }
            if (libraryEntry.networkRecovery) {
                jSONObjectPut.put("networkRecovery", true);
            }
            String sealedPassword = libraryEntry.sealedPassword;
            if (sealedPassword != null) {
                jSONObjectPut.put("sealedPassword", sealedPassword);
            }
            String string = jSONObjectPut.toString();
            string.getClass();
            byte[] bytes2 = string.getBytes(Charsets.UTF_8);
            bytes2.getClass();
            // Keeps room for the closing "]}" under the read limit
            if (bytes2.length > 8388606 - byteArrayOutputStream.size()) {
                throw new LibraryFullException();
            }
            byteArrayOutputStream.write(bytes2);
            index = nextIndex;
        }
        // The bytes ']' (93) and '}' (125) close the array and object; with no entries the result
        // is {"entries":[]}.
        byteArrayOutputStream.write(93);
        byteArrayOutputStream.write(125);
        // The buffered bytes are passed through a writeTo reference. writeIndexWithBackup syncs
        // and closes the returned transaction.
        return LibraryTransaction.writeAtomically(
                file,
                new WriteToReference(1, byteArrayOutputStream, ByteArrayOutputStream.class, "writeTo", "writeTo(Ljava/io/OutputStream;)V", 0,
                        (byte) 6));
    }

    /**
     * Rewrites the index with no hidden entries. When backupDamaged is set, a library-damaged-<random>.json
     * written by DamagedBackupWriter from file is synced and closed before the new index is
     * synced.
     */
    public static void writeIndexWithBackup(
            File file,
            ArrayList<ArchiveInfo> entries,
            int entryLimit,
            boolean backupDamaged) throws IOException, JSONException {
        // writeIndex runs first, so an index that is too large, or a JSON error, throws before any
        // backup file is made.
        LibraryTransaction transaction = writeIndex(file, entries, entryLimit, CollectionsKt.emptyList());
        try {
            if (backupDamaged) {
                File parent = file.getParentFile();
                // A file without a parent throws here, and the finally below still closes the main
                // transaction.
                if (parent == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                LibraryTransaction tx = LibraryTransaction.writeAtomically(
                        new File(parent, "library-damaged-" + FileUtils.randomName() + ".json"),
                        new DamagedBackupWriter(file, (byte) 17));
                try {
                    tx.sync(SyncDirectoryReference.SYNC_DIRECTORY);
                } finally {
                    tx.close();
                }
            }
            transaction.sync(SyncDirectoryReference.SYNC_DIRECTORY);
        } finally {
            // The main transaction is closed even if the backup or either sync throws.
            transaction.close();
        }
    }
}
