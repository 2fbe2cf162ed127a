// Stand-in for the UI toolkit's Text composable (same 17 arguments as TextCompose.text).
package unnamed;

public final class MaterialText {
    private MaterialText() {
    }

    public static void text(String text, Object modifier, long color, long fontSize, Object fontStyle, long letterSpacing, Object align, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style, Composer composer, int changed, int changed1, int defaults) {
        MaterialViews.text(composer, text, modifier);
    }
}
