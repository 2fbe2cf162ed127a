// Stand-in for the UI toolkit's Text composable (text, modifier, color, size, style, ...; 17 arguments).
package unnamed;

public final class TextCompose {
    private TextCompose() {
    }

    public static void text(String text, Object modifier, long color, long fontSize, Object fontStyle, long letterSpacing, Object align, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style, Composer composer, int changed, int changed1, int defaults) {
        // Only text and modifier are passed on; the style arguments are ignored.
        MaterialViews.text(composer, text, modifier);
    }

    public static void compose(Object text, Config content, Composer composer, int changed) {
        Fns.call2(content, composer, 0);
    }
}
