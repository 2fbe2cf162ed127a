// Stand-in for the UI toolkit's Text composable under the name ComposerHelper.TextMedium.
package unnamed;

public final class ComposerHelper {
    private ComposerHelper() {
    }

    public static void TextMedium(String text, Object modifier, long color, long fontSize, Object fontStyle, long letterSpacing, Object align, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style, Composer composer, int changed, int changed1, int defaults) {
        // Ignores every styling argument, unlike the toolkit's Text.
        MaterialViews.text(composer, text, modifier);
    }
}
