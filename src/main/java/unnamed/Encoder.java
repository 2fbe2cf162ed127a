/*
 * Builds two 256-entry tables that map every byte value to its two hex digits, and offers steps
 * that write into a caller-owned char array and return the next free position, so calls chain to
 * fill one buffer whose size encodedLength checks.
 */
package unnamed;

/**
 * Hex encoding tables and steps: each table entry packs the two digits of a byte (high digit in
 * bits 8..15, low digit in bits 0..7); ALPHABET is uppercase, ALPHABET_ALT lowercase.
 */
public final class Encoder {
    public static final int[] ALPHABET = table("0123456789ABCDEF");
    public static final int[] ALPHABET_ALT = table("0123456789abcdef");

    private Encoder() {
    }

    private static int[] table(String digits) {
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            // Example: i = 0xAB gives digits.charAt(10) shifted left 8, or-ed with
            // digits.charAt(11), so 'A' sits high and 'B' low.
            table[i] = digits.charAt(i >> 4) << 8 | digits.charAt(i & 15);
        }
        return table;
    }

    /** A text length computed as long, checked to fit an array. */
    public static int encodedLength(long length) {
        if (length < 0 || length > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("hex text too long: " + length);
        }
        return (int) length;
    }

    /** Writes the two digits of bytes[index] at position; returns the next position. */
    public static int encodeByte(byte[] bytes, int index, int[] alphabet, char[] out, int position) {
        // Masking with 255 turns a negative byte into its table index, so (byte) -1 reads entry
        // 255.
        int packed = alphabet[bytes[index] & 255];
        out[position] = (char) (packed >> 8);
        out[position + 1] = (char) (packed & 255);
        return position + 2;
    }

    /** Copies text into out at position; returns the next position. */
    public static int appendString(String text, char[] out, int position) {
        text.getChars(0, text.length(), out, position);
        return position + text.length();
    }
}
