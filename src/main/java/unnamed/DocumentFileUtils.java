package unnamed;

import android.content.Context;
import android.provider.DocumentsContract;
import android.system.OsConstants;

import com.valsara.android.StorageProvider;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.CharsKt;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class DocumentFileUtils {
    public static final Regex ILLEGAL_CHARS = new Regex("[\\x00-\\x1F\"*/:<>?\\\\|\\uF001-\\uF029]");
    public static final Regex UNPAIRED_SURROGATES = new Regex("[\\uD800-\\uDBFF](?![\\uDC00-\\uDFFF])|(?<![\\uD800-\\uDBFF])[\\uDC00-\\uDFFF]");

    public static final String join(String parent, String name) {
        parent.getClass();
        name.getClass();
        if (parent.equals("/")) {
            return "/".concat(name);
        }
        StringBuilder sb = new StringBuilder(parent);
        sb.append("/");
        sb.append(name);
        return sb.toString();
    }

    public static final String sanitize(String name, boolean ignoreExtension, boolean restrictive, Function1 accepts) {
        name.getClass();
        String paired = DocumentFileUtils.UNPAIRED_SURROGATES.replace(name, "_");
        String cleaned = (restrictive ? DocumentFileUtils.ILLEGAL_CHARS : new Regex("[\u0000/]")).replace(paired, "_");
        String makeUniqueName = DocumentFileUtils.makeUniqueName(cleaned, ignoreExtension, 0, accepts);
        if (DocumentFileUtils.isValidName(makeUniqueName)) {
            return makeUniqueName;
        }
        return "_";
    }

    public static String sanitizeName(String name, boolean ignoreExtension, boolean restrictive) {
        return sanitize(name, ignoreExtension, restrictive, new SanitizeCallback((byte) 3, restrictive));
    }

    // Decodes UTF-8; each byte that is not part of a valid sequence becomes U+DC00 plus the byte.
    public static final String decodeUtf8Escaped(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length);
        int index = 0;
        while (index < bytes.length) {
            int lead = bytes[index] & 255;
            int extra;
            if (lead < 128) {
                extra = 0;
            } else if (194 <= lead && lead < 224) {
                extra = 1;
            } else if (224 <= lead && lead < 240) {
                extra = 2;
            } else if (240 <= lead && lead < 245) {
                extra = 3;
            } else {
                extra = -1;
            }
            int codePoint;
            if (extra > 0) {
                codePoint = 63 >> extra & lead;
            } else {
                codePoint = lead;
            }
            boolean valid = extra >= 0 && index + extra < bytes.length;
            int max = Math.max(extra, 0);
            if (1 <= max) {
                int offset = 1;
                while (valid) {
                    byte next = bytes[index + offset];
                    valid = (next & 192) == 128;
                    codePoint = codePoint << 6 | next & 63;
                    if (offset == max) {
                        break;
                    }
                    offset++;
                }
            }
            if (valid && codePoint >= (new int[]{0, 128, 2048, 65536})[Math.max(extra, 0)] && (55296 > codePoint || codePoint >= 57344)
                    && codePoint <= 1114111) {
                sb.appendCodePoint(codePoint);
                index += extra + 1;
                continue;
            }
            sb.append((char) (lead + 56320));
            index++;
        }
        return sb.toString();
    }

    public static final String replaceEscapedSurrogates(String value) {
        char[] chars = new char[value.length()];
        for (int i = 0; i < chars.length; i++) {
            chars[i] = DocumentFileUtils.isEscapedByte(value, i) ? (char) 65533 : value.charAt(i);
        }
        return new String(chars);
    }

    public static final String encodeDocumentId(String rootId, String path) {
        rootId.getClass();
        path.getClass();
        StringBuilder sb = new StringBuilder(rootId);
        sb.append(':');
        int length = path.length();
        for (int i = 0; i < length; i++) {
            char charAt = path.charAt(i);
            if (charAt == '%') {
                sb.append("%25");
            } else if (DocumentFileUtils.isEscapedByte(path, i)) {
                sb.append('%');
                String hexString = Integer.toHexString(charAt - 56320);
                hexString.getClass();
                Locale locale = Locale.ROOT;
                locale.getClass();
                String upperCase = hexString.toUpperCase(locale);
                upperCase.getClass();
                sb.append(upperCase);
            } else {
                sb.append(charAt);
            }
        }
        return sb.toString();
    }

    public static final byte[] encodeToBytes(String value) {
        try {
            value.getClass();
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(value.length());
            int index = 0;
            while (index < value.length()) {
                char charAt = value.charAt(index);
                if (Character.isHighSurrogate(charAt)) {
                    int next = index + 1;
                    if (next < value.length() && Character.isLowSurrogate(value.charAt(next))) {
                        int end = index + 2;
                        byte[] bytes = value.substring(index, end).getBytes(Charsets.UTF_8);
                        bytes.getClass();
                        byteArrayOutputStream.write(bytes);
                        index = end;
                        continue;
                    }
                }
                if (56448 <= charAt && charAt < 56576) {
                    byteArrayOutputStream.write(charAt - 56320);
                } else {
                    if (55296 <= charAt && charAt < 57344) {
                        Assertions.fail("lone surrogate");
                        return null;
                    }
                    byte[] bytes2 = String.valueOf(charAt).getBytes(Charsets.UTF_8);
                    bytes2.getClass();
                    byteArrayOutputStream.write(bytes2);
                }
                index++;
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            byteArray.getClass();
            return byteArray;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final boolean fitsInNameLimit(String name, boolean countChars) {
        int length;
        if (countChars) {
            length = name.length();
        } else {
            byte[] bytes = name.getBytes(Charsets.UTF_8);
            bytes.getClass();
            length = bytes.length;
        }
        return length <= 255;
    }

    public static final boolean isEscapedByte(String value, int index) {
        char charAt = value.charAt(index);
        return 56448 <= charAt && charAt < 56576 && (index == 0 || !Character.isHighSurrogate(value.charAt(index - 1)));
    }

    public static final boolean isValidName(String name) {
        name.getClass();
        return name.length() > 0 && !name.equals(".") && !name.equals("..") && !PathUtils.containsChar(name, '\0') && !PathUtils.containsChar(name, '/');
    }

    public static final String makeUniqueName(String name, boolean ignoreExtension, int number, Function1 accepts) {
        String suffix;
        name.getClass();
        if (number == 0) {
            suffix = "";
        } else {
            suffix = " (" + number + ")";
        }
        int dot = PathUtils.indexOfChar(name, '.');
        if (!ignoreExtension && dot > 0) {
            String extension = name.substring(dot);
            String truncateWhile = FileUtils.truncateWhile(name.substring(0, dot), new ProgressReporter(accepts, suffix, extension, (byte) 15));
            if (truncateWhile.length() > 0) {
                StringBuilder sb = new StringBuilder(truncateWhile);
                sb.append(suffix);
                sb.append(extension);
                return sb.toString();
            }
        }
        // Drops whole characters from the end until the candidate is accepted.
        BreakIterator characterInstance = BreakIterator.getCharacterInstance();
        while (name.length() > 0) {
            Boolean accepted = (Boolean) accepts.invoke(name.concat(suffix));
            accepted.getClass();
            if (accepted.booleanValue()) {
                break;
            }
            characterInstance.setText(name);
            name = name.substring(0, characterInstance.preceding(name.length()));
        }
        return name.concat(suffix);
    }

    public static final String getFirstSegment(String path) {
        path.getClass();
        int slash = PathUtils.indexOfChar(path, '/');
        if (slash != -1) {
            path = path.substring(0, slash);
        }
        if (path.length() == 0) {
            return "/";
        }
        return path;
    }

    public static final DocumentIdParts parseDocumentId(String documentId) {
        try {
            int colon = PathUtils.indexOfCharFrom(documentId, ':', 0, 6);
            String encoded = documentId.substring(colon + 1);
            StringBuilder sb = new StringBuilder(encoded.length());
            int index = 0;
            String path;
            decode: while (true) {
                if (index >= encoded.length()) {
                    path = sb.toString();
                    break;
                }
                char charAt = encoded.charAt(index);
                if (Character.isHighSurrogate(charAt)) {
                    int next = index + 1;
                    if (next < encoded.length() && Character.isLowSurrogate(encoded.charAt(next))) {
                        sb.append(charAt);
                        sb.append(encoded.charAt(next));
                        index += 2;
                        continue;
                    }
                }
                path = null;
                if ('\ud800' <= charAt && charAt < '\ue000') {
                    break;
                }
                char decoded = '%';
                if (charAt != '%') {
                    sb.append(charAt);
                    index++;
                    continue;
                }
                int start = index + 1;
                index += 3;
                String hex = encoded.substring(start, Math.min(index, encoded.length()));
                if (hex.length() != 2) {
                    break;
                }
                int position = 0;
                while (true) {
                    if (position >= hex.length()) {
                        CharsKt.checkRadix(16);
                        int parseInt = Integer.parseInt(hex, 16);
                        if (parseInt != 37) {
                            if (parseInt < 128) {
                                break;
                            }
                            decoded = (char) (parseInt + 56320);
                        }
                        sb.append(decoded);
                        continue decode;
                    }
                    if (!PathUtils.containsChar("0123456789ABCDEF", hex.charAt(position))) {
                        break;
                    }
                    position++;
                }
                break;
            }
            check: {
                if (colon > 0 && path != null) {
                    if (!path.equals("/")) {
                        if (!StringsKt.startsWith(path, "/", false)) {
                            break check;
                        }
                        String rest = path.substring(1);
                        String separator = String.valueOf((new char[]{'/'})[0]);
                        int found = PathUtils.indexOfString(rest, separator, 0, false);
                        List segments;
                        if (found != -1) {
                            ArrayList parts = new ArrayList<>(10);
                            segments = parts;
                            int from = 0;
                            do {
                                parts.add(rest.subSequence(from, found).toString());
                                from = separator.length() + found;
                                found = PathUtils.indexOfString(rest, separator, from, false);
                            } while (found != -1);
                            parts.add(rest.subSequence(from, rest.length()).toString());
                        } else {
                            segments = CollectionsKt.listOf(rest.toString());
                        }
                        if (!segments.isEmpty()) {
                            Iterator iterator = segments.iterator();
                            while (iterator.hasNext()) {
                                if (!DocumentFileUtils.isValidName((String) iterator.next())) {
                                    break check;
                                }
                            }
                        }
                    }
                    if (path.equals(DocumentFileUtils.decodeUtf8Escaped(DocumentFileUtils.encodeToBytes(path)))) {
                        String rootId = documentId.substring(0, colon);
                        return new DocumentIdParts(rootId, path);
                    }
                }
            }
            throw new FileNotFoundException("bad document ID");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final String createUniqueFile(String parent, String name, boolean ignoreExtension, int maxAttempts, int start, Function1 accepts, Function2 create) {
        try {
            parent.getClass();
            name.getClass();
            if (maxAttempts < 0) {
                return null;
            }
            for (int attempt = 0; attempt <= maxAttempts; attempt++) {
                int number = (start + attempt) % (maxAttempts + 1);
                String join = DocumentFileUtils.join(parent, DocumentFileUtils.makeUniqueName(name, ignoreExtension, number, accepts));
                try {
                    // Lets the checked exception be caught below.
                    if (false) {
                        throw (NativeErrnoException) null;
                    }
                    create.invoke(join, number);
                    return join;
                } catch (NativeErrnoException e) {
                    if (e.errno != OsConstants.EEXIST) {
                        throw e;
                    }
                }
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String createUniqueFileWithDefaults(String parent, String name, boolean ignoreExtension, boolean restrictive, int maxAttempts, int start, Function2 create, int defaults) {
        if ((defaults & 16) != 0) {
            maxAttempts = 32;
        }
        if ((defaults & 32) != 0) {
            start = 0;
        }
        Function1 accepts = new SanitizeCallback((byte) 4, restrictive);
        return DocumentFileUtils.createUniqueFile(parent, name, ignoreExtension, maxAttempts, start, accepts, create);
    }

    public static final void revokeDocumentPermission(Context context, String rootId) {
        context.getClass();
        // Reading the field makes sure StorageProvider is initialized.
        String[] projection = StorageProvider.DEFAULT_PROJECTION;
        context.revokeUriPermission(DocumentsContract.buildDocumentUri(StorageProvider.authority(context), encodeDocumentId(rootId, "/")), 3);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
