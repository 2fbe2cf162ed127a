/*
 * Copies a file to a content Uri and checks the copy, and applies file-name rules. copyAndVerify
 * opens everything through a Retrier and runs digestStream twice: once while copying the source,
 * and once while reading the destination back. It then compares the two SHA-256 hashes. A shared
 * AtomicReference goes to the opening and closing tasks and is released whenever the copy fails or
 * verification is cancelled or skipped. uniqueName builds a name that isValidFileName accepts and
 * that does not clash, after normalizeForComparison, with existing names.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.BreakIterator;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.CharsKt;
import kotlin.text.Charsets;
import kotlin.text.Regex;

public abstract class FileUtils {
    /**
     * Matches one control (Cc) or format (Cf) character, slash, colon or backslash.
     * isValidFileName rejects names containing any of them, and uniqueName replaces each with a
     * hyphen.
     */
    public static final Regex invalidCharsPattern = new Regex("[\\p{Cc}\\p{Cf}/:\\\\]");
    /**
     * Runs of non-spacing combining marks, stripped after NFKD decomposition so accented letters
     * compare equal to plain ones.
     */
    public static final Regex combiningMarksPattern = new Regex("\\p{Mn}+");
    public static final List ALGORITHMS = CollectionsKt.listOf(new Pair[] {
            new Pair(9, "AES-256-XTS"),
            new Pair(10, "XChaCha20")
    });
    public static final SecureRandom secureRandom = new SecureRandom();

    public static final void checkDescriptor(ParcelFileDescriptor pfd) throws IOException {
        // getClass() here only forces a NullPointerException for a null descriptor.
        pfd.getClass();
        // checkError throws IOException if the other end reported an error, and it is called only
        // when the descriptor can detect errors.
        if (pfd.canDetectErrors()) {
            pfd.checkError();
        }
    }

    /**
     * Returns Verified only when the destination reads back to the source's SHA-256. It returns
     * Unverified when there is no read descriptor or verification is skipped, and
     * VerificationCancelled on cancel. Any other failure closes the source, releases the reference
     * and rethrows.
     */
    public static final CopyError copyAndVerify(ContentResolver resolver, File source, Retrier retrier, Function0 openInput, Function1 updateProgress, Function1 openOutput) throws IOException, NoSuchAlgorithmException {
        CopyError result = CopyError.Unverified;
        AtomicReference reference = new AtomicReference<>(null);
        // set when verification was cancelled or skipped; the reference is then released before returning
        CopyError interrupted = null;
        try {
            FileInputStream fileInputStream = new FileInputStream(source);
            try {
                long size = fileInputStream.getChannel().size();
                Uri contentUri = (Uri) retrier.call(openInput);
                AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) retrier.call(new DescriptorOpener(openOutput, contentUri, reference, size));
                FileOutputStream outputStream = (FileOutputStream) retrier.call(new StreamOpener(assetFileDescriptor, (byte) 2));
                DataSource counter = new DataSource();
                if (updateProgress != null) {
                    updateProgress.invoke(new AddProgress(1, 0L, size, 0, 8));
                }
                // First pass: each chunk read from the source is hashed and handed to CopyWriter
                // with the stream, counter and progress callback. A null digest means the source
                // did not match size.
                byte[] digest = digestStream(new ReadCall(1, fileInputStream, FileInputStream.class, "read", "read([B)I", 0, (byte) 7), size,
                        new CopyWriter(retrier, counter, updateProgress, size, outputStream));
                retrier.call(new FileCopyTask(outputStream, assetFileDescriptor, retrier, reference, (byte) 2));
                try {
                    if (updateProgress != null) {
                        updateProgress.invoke(new AddProgress(-1, 0L, size, 0, 8));
                    }
                    AssetFileDescriptor readDescriptor = (AssetFileDescriptor) retrier.call(new ResolveDescriptor(resolver, contentUri, retrier, reference, (byte) 1));
                    // Without a read descriptor no read-back happens and result stays Unverified.
                    if (readDescriptor != null) {
                        FileInputStream readBack = (FileInputStream) retrier.call(new StreamOpener(readDescriptor, (byte) 3));
                        // A source that did not hold its size (no digest) or a mismatch throws
                        // IOException. That is neither a cancel nor a skip, so it releases the
                        // reference and propagates.
                        if (digest == null || !Arrays.equals(digestStream(new TaskDispatcher(retrier, readBack, (byte) 19), size,
                                new DelayedTask(counter, updateProgress, size)), digest)) {
                            throw new IOException("copy differs");
                        }
                        // result becomes Verified only after this last step returns, so an
                        // exception from it leaves result Unverified.
                        retrier.call(new SwitchTask(readDescriptor, readBack, reference, (byte) 11));
                        result = CopyError.Verified;
                    }
                } catch (Throwable e) {
                    if (e instanceof CancelledException) {
                        interrupted = CopyError.VerificationCancelled;
                    } else if (e instanceof SkipVerificationException) {
                        // result is still Unverified here, since Verified is set only as the final
                        // step of the try.
                        interrupted = result;
                    } else {
                        throw e;
                    }
                }
            } catch (Throwable e) {
                // closeFinally closes the source while keeping e as the primary exception, and the
                // outer catch then releases the reference.
                CloseableKt.closeFinally(fileInputStream, e);
                throw e;
            }
            fileInputStream.close();
        } catch (Throwable e) {
            retrier.release(new PreviewRenderer(reference, (byte) 1));
            throw e;
        }
        if (interrupted == null) {
            return result;
        }
        retrier.release(new PreviewRenderer(reference, (byte) 1));
        return interrupted;
    }

    /**
     * Reads chunks into a 1 MiB buffer until readFully returns a negative count, hashing each
     * chunk and passing it to copyTo. For size 10, reads of 6 and 4 then -1 return the hash. Reads
     * of 6 and 6 return null, because the second 6 exceeds the 4 bytes left.
     */
    public static final byte[] digestStream(Function1 readFully, long size, Function2 copyTo) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        byte[] buffer = new byte[1048576];
        long total = 0;
        while (true) {
            int count = ((Number) readFully.invoke(buffer)).intValue();
            if (count < 0) {
                if (total == size) {
                    return messageDigest.digest();
                }
                UserLog.log("copy differs");
                return null;
            }
            // A zero count, or a count larger than what is left, ends the loop with null.
            if (count != 0) {
                int i = (count > (size - total) ? 1 : (count == (size - total) ? 0 : -1));
                if (i <= 0) {
                    messageDigest.update(buffer, 0, count);
                    copyTo.invoke(buffer, count);
                    total += count;
                    continue;
                }
            }
            UserLog.log("copy differs");
            return null;
        }
    }

    /**
     * Folds a name for clash checks. NFKD splits accents off and combining marks are dropped.
     * Upper- then lower-casing in Locale.ROOT then folds case without locale-specific rules, so
     * "Café" becomes "cafe".
     */
    public static final String normalizeForComparison(String input) {
        input.getClass();
        String stripped = combiningMarksPattern.replace(Normalizer.normalize(input, Normalizer.Form.NFKD), "");
        Locale locale = Locale.ROOT;
        locale.getClass();
        String upperCase = stripped.toUpperCase(locale);
        upperCase.getClass();
        String lowerCase = upperCase.toLowerCase(locale);
        lowerCase.getClass();
        return lowerCase;
    }

    /**
     * Accepts a name only if it is non-empty, has at most 100 UTF-8 bytes, does not start with a
     * dot, is unchanged by PathUtils.normalizePath and contains no character of
     * invalidCharsPattern.
     */
    public static final boolean isValidFileName(String name) {
        name.getClass();
        if (name.length() <= 0) {
            return false;
        }
        byte[] bytes = name.getBytes(Charsets.UTF_8);
        bytes.getClass();
        if (bytes.length > 100 || (name.length() > 0 && CharsKt.equals(name.charAt(0), '.', false))) {
            return false;
        }
        if (name.equals(PathUtils.normalizePath(name).toString())) {
            Regex holder = invalidCharsPattern;
            holder.getClass();
            if (!holder.toPattern().matcher(name).find()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Encodes 16 bytes from the shared SecureRandom one at a time with Encoder.encodeByte.
     * Settings.DEFAULT picks the alphabet and the layout branch.
     */
    public static final String randomName() {
        byte[] bArr = new byte[16];
        secureRandom.nextBytes(bArr);
        Settings settings = Settings.DEFAULT;
        settings.getClass();
        Checks.checkRange(16, 16);
        int[] alphabet = settings.uppercase ? Encoder.ALPHABET : Encoder.ALPHABET_ALT;
        Layout layout = settings.layout;
        char[] cArr;
        if (layout.wrap) {
            if (layout.chunked) {
                cArr = new char[Encoder.encodedLength(32L)];
                int i = 0;
                for (int i2 = 0; i2 < 16; i2++) {
                    i = Encoder.encodeByte(bArr, i2, alphabet, cArr, i);
                }
                return new String(cArr);
            }
            cArr = new char[Encoder.encodedLength(32L)];
            int appendString = Encoder.appendString("", cArr, Encoder.encodeByte(bArr, 0, alphabet, cArr, Encoder.appendString("", cArr, 0)));
            for (int i3 = 1; i3 < 16; i3++) {
                appendString = Encoder.appendString("", cArr, Encoder.encodeByte(bArr, i3, alphabet, cArr, Encoder.appendString("", cArr, Encoder.appendString("", cArr, appendString))));
            }
            return new String(cArr);
        }
        int encodedLength = Encoder.encodedLength(32L);
        cArr = new char[encodedLength];
        int position = 0;
        int lineCounter = 0;
        int columnCounter = 0;
        for (int i4 = 0; i4 < 16; i4++) {
            if (lineCounter == Integer.MAX_VALUE) {
                cArr[position] = '\n';
                columnCounter = 0;
                position++;
                lineCounter = 0;
            } else if (columnCounter == Integer.MAX_VALUE) {
                position = Encoder.appendString("  ", cArr, position);
                columnCounter = 0;
            }
            if (columnCounter != 0) {
                position = Encoder.appendString("", cArr, position);
            }
            position = Encoder.appendString("", cArr, Encoder.encodeByte(bArr, i4, alphabet, cArr, Encoder.appendString("", cArr, position)));
            columnCounter++;
            lineCounter++;
        }
        if (position == encodedLength) {
            return new String(cArr);
        }
        Assertions.fail("Check failed.");
        return null;
    }

    /**
     * Returns the longest prefix, cut at character boundaries, that predicate accepts, or an empty
     * string when it accepts none. predicate is called on each shorter prefix in turn.
     */
    public static final String truncateWhile(String source, Function1 predicate) {
        source.getClass();
        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
        String str = source;
        // drops whole characters from the end until the predicate accepts the text
        while (str.length() > 0 && !((Boolean) predicate.invoke(str)).booleanValue()) {
            characterInstance.setText(str);
            // preceding gives the start of the last user-perceived character, so a surrogate pair
            // or a letter with a combining mark is removed as one unit.
            str = str.substring(0, characterInstance.preceding(str.length()));
        }
        return str;
    }

    /**
     * Example: "Report.pdf" with existing "report" and "Report (2)" gives base "Report", which
     * clashes. "Report (2)" clashes too, so "Report (3)" is returned.
     */
    public static final String uniqueName(String originalName, ArrayList existingNames) {
        originalName.getClass();
        int lastDot = PathUtils.lastIndexOf(originalName, '.');
        // A dot at index 0 does not count as an extension separator, so ".profile" stays whole
        // here, and the trim below then drops its leading dot.
        String baseName = lastDot > 0 ? originalName.substring(0, lastDot) : originalName;
        String sanitized = invalidCharsPattern.replace(baseName, "-");
        int i = 0;
        int length = sanitized.length() - 1;
        boolean z = false;
        // Trims whitespace and dots from both ends: z is false while i skips leading ones, then
        // true while length is pulled back over trailing ones.
        while (i <= length) {
            boolean z2 = CharsKt.isWhitespace(sanitized.charAt(!z ? i : length)) || sanitized.charAt(!z ? i : length) == '.';
            if (!z) {
                if (!z2) {
                    z = true;
                } else {
                    i++;
                }
            } else if (!z2) {
                break;
            } else {
                length--;
            }
        }
        String trimmed = sanitized.subSequence(i, length + 1).toString();
        trimmed.getClass();
        // shorten by whole characters until the UTF-8 form fits in 80 bytes
        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
        String truncated = trimmed;
        while (truncated.length() > 0) {
            byte[] bytes = truncated.getBytes(Charsets.UTF_8);
            bytes.getClass();
            if (bytes.length <= 80) {
                break;
            }
            characterInstance.setText(truncated);
            truncated = truncated.substring(0, characterInstance.preceding(truncated.length()));
        }
        // Anything still invalid, including an empty result, falls back to a fixed default name.
        if (!isValidFileName(truncated)) {
            truncated = "Stashbox";
        }
        HashSet hashSet = new HashSet();
        int size = existingNames.size();
        for (int index = 0; index < size; index++) {
            hashSet.add(normalizeForComparison((String) existingNames.get(index)));
        }
        int suffix = 2;
        String candidate = truncated;
        while (hashSet.contains(normalizeForComparison(candidate))) {
            candidate = new StringBuilder(truncated).append(" (").append(suffix).append(")").toString();
            suffix++;
        }
        return candidate;
    }
}
