// Stand-in for kotlin.text's internal checkRadix (not callable from Java): the radix is passed through.
package unnamed;

public final class CharChecks {
    private CharChecks() {
    }

    public static int checkRadix(int radix) {
        // Any radix passes here; Kotlin's checkRadix throws IllegalArgumentException outside
        // 2..36.
        return radix;
    }
}
