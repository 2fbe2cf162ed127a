/*
 * A metric-affecting span that writes one stored setting, either font feature settings or a
 * typeface, into the TextPaint the framework passes in.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Kind 0 treats value as a font-feature-settings String; any other kind treats it as a Typeface. A
 * value of the other type throws ClassCastException.
 */
public final class FontFeatureOrTypefaceSpan extends MetricAffectingSpan {
    public final byte kind;
    public final Object value;

    public FontFeatureOrTypefaceSpan(Object value, byte kind) {
        super();
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void updateDrawState(TextPaint p) {
        byte kind = this.kind;
        Object value = this.value;
        // The setting goes straight into p; the span keeps no paint state between calls.
        switch (kind) {
            case 0:
                p.setFontFeatureSettings((String) value);
                return;
            default:
                p.setTypeface((Typeface) value);
        }
    }

    /**
     * Mirrors updateDrawState so measuring and drawing apply the same paint settings.
     */
    @Override
    public final void updateMeasureState(TextPaint p) {
        byte kind = this.kind;
        Object value = this.value;
        // Any change here needs the same change in updateDrawState, or measured widths will differ
        // from the drawn text.
        switch (kind) {
            case 0:
                p.setFontFeatureSettings((String) value);
                return;
            default:
                p.setTypeface((Typeface) value);
        }
    }
}
