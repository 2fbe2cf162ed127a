/*
 * A LineHeightSpan that resizes each line's font metrics to a fixed line height and splits the
 * difference above and below by topRatio. The first chooseHeight call computes the target ascent
 * and descent and caches them in fields. Later lines reuse those cached values. trimTop and
 * trimBottom decide whether the first and end lines keep their own metrics.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class CustomLineHeightSpan implements LineHeightSpan {
    public final float lineHeight;
    public final int lastLine;
    public final boolean trimTop;
    public final boolean trimBottom;
    public final float topRatio;
    public final int trimMode;

    /**
     * Integer.MIN_VALUE in adjustedAscent marks that the cached metrics are not yet computed.
     */
    public int adjustedAscent;
    public int originalAscent;
    public int originalDescent;
    public int adjustedDescent;
    public int ascentDelta;
    public int descentDelta;


    public CustomLineHeightSpan(float lineHeight, int lastLine, boolean trimTop, boolean trimBottom, float topRatio, int trimMode) {
        this.lineHeight = lineHeight;
        this.lastLine = lastLine;
        this.trimTop = trimTop;
        this.trimBottom = trimBottom;
        this.topRatio = topRatio;
        this.trimMode = trimMode;
        this.adjustedAscent = Integer.MIN_VALUE;
        this.originalAscent = Integer.MIN_VALUE;
        this.originalDescent = Integer.MIN_VALUE;
        this.adjustedDescent = Integer.MIN_VALUE;

        // topRatio must lie in [0, 1] or be exactly -1, which takes the ratio from the font's
        // ascent.
        if (!(0.0f <= topRatio && topRatio <= 1.0f || topRatio == -1.0f)) {
            RequirementErrors.fail("topRatio should be in [0..1] range or -1");
        }
    }

    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spanStartV, int lineHeight, Paint.FontMetricsInt fm) {
        int originalHeight = fm.descent - fm.ascent;

        if (originalHeight <= 0) {
            return;
        }

        boolean isFirstLine = start == 0;
        boolean isEndLine = end == lastLine;
        int trimMode = this.trimMode;
        boolean shouldTrimBottom = trimBottom;
        boolean shouldTrimTop = trimTop;

        // A single line trimmed at both ends keeps its metrics untouched unless trimMode is 2.
        if (isFirstLine && isEndLine && shouldTrimTop && shouldTrimBottom && trimMode != 2) {
            return;
        }

        if (adjustedAscent == Integer.MIN_VALUE) {
            int lineHeight2 = (int) Math.ceil(this.lineHeight);
            int difference = lineHeight2 - originalHeight;

            // With trimMode 1, a line height no taller than the font keeps the font's own metrics.
            if (trimMode == 1 && difference <= 0) {
                fallbackToDefaultBehavior(fm);
                return;
            }

            float currentTopRatio = this.topRatio;
            if (currentTopRatio == -1f) {
                // For example, ascent -16 and descent 4 give 16/20 = 0.8.
                currentTopRatio = (float) Math.abs(fm.ascent) / (float) (fm.descent - fm.ascent);
            }

            // Split the extra space between top and bottom according to topRatio.
            int indent =
                    (int) (difference > 0 ? Math.ceil(difference * (1f - currentTopRatio)) : Math.ceil(difference * currentTopRatio));

            // Continuing with lineHeight 30: difference is 10 and indent is ceil(10 * 0.2) = 2.
            // Descent becomes 6 and ascent becomes 6 - 30 = -24.
            this.originalDescent = fm.descent + indent;
            this.originalAscent = originalDescent - lineHeight2;

            // For trimMode 0 or a taller line, trimmed ends keep the font's value and the others
            // take the new ones. The deltas record how far each end moved.
            if (trimMode == 0 || difference >= 0) {
                this.adjustedAscent = shouldTrimTop ? fm.ascent : originalAscent;
                this.adjustedDescent = shouldTrimBottom ? fm.descent : originalDescent;
                this.ascentDelta = fm.ascent - adjustedAscent;
                this.descentDelta = adjustedDescent - fm.descent;
            } else if (trimMode == 2) {
                // For a shorter line in trimMode 2, trimmed ends take the tighter bound and
                // untrimmed ends the looser one.
                this.adjustedAscent = shouldTrimTop ? Math.max(fm.ascent, originalAscent) : Math.min(fm.ascent, originalAscent);
                this.adjustedDescent = shouldTrimBottom ? Math.min(fm.descent, originalDescent) : Math.max(fm.descent, originalDescent);
                this.ascentDelta = 0;
                this.descentDelta = 0;
            }
        }

        // Only a line starting at 0 gets the adjusted ascent, and only the line ending at lastLine
        // gets the adjusted descent.
        fm.ascent = isFirstLine ? adjustedAscent : originalAscent;
        fm.descent = isEndLine ? adjustedDescent : originalDescent;
    }

    private void fallbackToDefaultBehavior(Paint.FontMetricsInt fm) {
        originalAscent = fm.ascent;
        originalDescent = fm.descent;
        adjustedAscent = originalAscent;
        adjustedDescent = originalDescent;
        ascentDelta = 0;
        descentDelta = 0;
    }
}
