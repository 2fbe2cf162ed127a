// Stand-in for the UI toolkit's TextDelegate helpers.
package unnamed;

public final class TextDelegateUtils {
    private TextDelegateUtils() {
    }

    public static long computeSizeForDefaultText(Object style, Object density, Object fontFamilyResolver) {
        // Always zero, with no measuring.
        return 0L;
    }
}
