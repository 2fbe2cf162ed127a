package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Kind 0 treats value as a font-feature-settings String; any other kind treats it as a Typeface. A
 * value of the other type throws ClassCastException.
 */
public final class FontFeatureOrTypefaceSpan extends MetricAffectingSpan {
    public final byte d;
    public final Object e;

    public FontFeatureOrTypefaceSpan(Object value, byte kind) {
        super();
        this.d = kind;
        this.e = value;
    }

    @Override
    public final void updateDrawState(TextPaint p) {
        byte kind = this.d;
        Object value = this.e;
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
        byte kind = this.d;
        Object value = this.e;
        switch (kind) {
            case 0:
                p.setFontFeatureSettings((String) value);
                return;
            default:
                p.setTypeface((Typeface) value);
        }
    }
}
