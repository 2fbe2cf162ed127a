/*
 * Static text helpers for names and paths. Most of them pass the call on to Kotlin's StringsKt,
 * with case-sensitive matching unless a caller asks otherwise. The rest scan for control
 * characters, or cut text to a maximum length without splitting a surrogate pair.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * Helper bag: text helpers used on names and paths (Kotlin's kotlin.text functions), plus helpers
 * other files add as they need them.
 */
public final class PathUtils {
    private PathUtils() {
    }

    public static boolean containsChar(CharSequence text, char c) {
        // A non-negative index means the character is present; StringsKt.indexOf returns -1 when
        // it is not.
        return StringsKt.indexOf(text, c, 0, false) >= 0;
    }

    /** True when text holds an ISO control character (U+0000..U+001F, U+007F..U+009F). */
    public static boolean hasControlChars(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (Character.isISOControl(text.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    public static int indexOfChar(CharSequence text, char c) {
        return StringsKt.indexOf(text, c, 0, false);
    }

    /** indexOf(c) from start; the mask of the default-argument call is ignored. */
    public static int indexOfChar(CharSequence text, char c, int start, int mask) {
        // The mask argument is taken but never used, so only start decides where the search
        // begins.
        return StringsKt.indexOf(text, c, start, false);
    }

    public static int indexOfCharFrom(CharSequence text, char c, int start, int mask) {
        return StringsKt.indexOf(text, c, start, false);
    }

    /**
     * Returns -1 when other is not found at or after start.
     */
    public static int indexOfString(CharSequence text, String other, int start, boolean ignoreCase) {
        return StringsKt.indexOf(text, other, start, ignoreCase);
    }

    public static int lastIndexOf(CharSequence text, char c) {
        // The search starts at the last index. For empty text that index is -1, and the result is
        // -1.
        return StringsKt.lastIndexOf(text, c, text.length() - 1, false);
    }

    /** Whitespace trimmed from both ends (Kotlin trim). */
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static CharSequence trimEnd(CharSequence text) {
        return StringsKt.trimEnd(text);
    }

    /** The form a file name must already have: trimmed of surrounding whitespace. */
    public static CharSequence normalizePath(CharSequence text) {
        // Only the ends are trimmed, so inner spaces stay; for example, " a b " becomes "a b".
        return StringsKt.trim(text);
    }

    public static String substringAfterLast(String text, char delimiter, String missing) {
        // When the delimiter is absent, missing is returned; for example, ("a.b.c", '.', "none")
        // gives "c", and ("abc", '.', "none") gives "none".
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }

    public static boolean isBlank(CharSequence text) {
        // True for empty text as well as for text made only of whitespace.
        return StringsKt.isBlank(text);
    }

    /** The first maxLength chars of text, one less when that would split a surrogate pair. */
    public static String truncate(String text, int maxLength) {
        // Text at or under the limit is returned as the same object, uncut.
        if (text.length() <= maxLength) {
            return text;
        }
        // For example, with maxLength 3 and text "ab" followed by a two-char emoji, char 2 is a
        // high surrogate, so the result is "ab" rather than a string with half an emoji.
        int end = Character.isHighSurrogate(text.charAt(maxLength - 1)) ? maxLength - 1 : maxLength;
        return text.substring(0, end);
    }
}
