// Stand-in for the UI toolkit's LinearProgressIndicator (determinate, indeterminate; drawLinearIndicator).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ProgressIndicators {
    private ProgressIndicators() {
    }

    public static void determinate(Function0 progress, Object modifier, long color, long trackColor, int strokeCap, float gapSize, Object drawStopIndicator, Composer composer, int changed, int defaults) {
        // Colours, cap, gap and stop indicator are ignored; only progress and modifier go on.
        MaterialViews.progress(composer, progress, modifier);
    }

    public static void indeterminate(Object modifier, long color, long trackColor, int strokeCap, float gapSize, Composer composer, int changed, int defaults) {
        MaterialViews.progress(composer, null, modifier);
    }

    /** Draws one segment of a linear indicator. */
    public static void drawLinearIndicator(DrawScope drawScope, float startFraction, float endFraction, long color, float strokeWidth, int cap) {
    }
}
