// Stand-in for the UI toolkit's Text composable under the name TextLabel.render.
package unnamed;

public final class TextLabel {
    private TextLabel() {
    }

    public static void render(String text, Object modifier, long color, long fontSize, Object fontFamily, long letterSpacing, Object align, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style, Composer composer, int changed, int changed1, int defaults) {
        TextCompose.text(text, modifier, color, fontSize, fontFamily, letterSpacing, align, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }
}
