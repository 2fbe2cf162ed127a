// Stand-in for the UI toolkit's Text composable (obfuscated cq1.b; same 17 arguments as TextCompose.text).
package unnamed;

public final class cq1 {
    private cq1() {
    }

    public static void b(String text, Object modifier, long color, long fontSize, Object fontStyle, long letterSpacing, Object align, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style, Composer composer, int changed, int changed1, int defaults) {
        MaterialViews.text(composer, text, modifier);
    }
}
