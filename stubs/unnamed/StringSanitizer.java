// Stand-in for the UI toolkit's text-before/after-selection helpers.
package unnamed;

public final class StringSanitizer {
    private StringSanitizer() {
    }

    public static StyledText textBeforeSelection(TextFieldValue value, int maxChars) {
        // Always empty here, unlike getTextBeforeSelection.
        return new StyledText("");
    }

    public static StyledText textAfterSelection(TextFieldValue value, int maxChars) {
        return new StyledText("");
    }
}
