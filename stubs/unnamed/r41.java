// Stand-in for the UI toolkit's progress indicator helpers (obfuscated r41).
package unnamed;

public final class r41 {
    private r41() {
    }

    public static void c(DrawScope drawScope, float startFraction, float endFraction, long color, float strokeWidth, int cap) {
    }

    /** LinearProgressIndicator (indeterminate). */
    public static void b(Modifier modifier, long color, long trackColor, int strokeCap, float gapSize, Composer composer, int changed, int defaults) {
        MaterialViews.progress(composer, null, modifier);
    }
}
