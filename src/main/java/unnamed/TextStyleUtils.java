/*
 * Text style helpers: default values, a merge that lays given attributes over a SpanAttributes,
 * and interpolation of packed text units. A packed unit stores its type in the bits of
 * 0xFF00000000, and zero there means unspecified. A packed color of 16 is treated as not given.
 * merge returns the input style itself when nothing would change; otherwise it builds a new
 * SpanAttributes.
 */
package unnamed;

public abstract class TextStyleUtils {
    public static final long defaultFontSize = TextUnits.fromInt(14);
    public static final long zeroFontSize = TextUnits.fromInt(0);
    public static final long unspecifiedColor = ColorValue.DEFAULT_BACKGROUND;
    public static final ForegroundStyle defaultBrush;

    static {
        long defaultColor = ColorValue.DEFAULT_FOREGROUND;
        // A default foreground color of 16 falls back to NoForeground; any other value becomes a
        // ColorForeground.
        defaultBrush = defaultColor != 16 ? new ColorForeground(defaultColor) : NoForeground.INSTANCE;
    }

    /**
     * An argument counts as not given when it is null, when a color equals 16, or when a unit's
     * type bits are zero. alpha only matters together with a brush.
     */
    public static final SpanAttributes merge(SpanAttributes style, long color, PaintSource brush, float alpha, long fontSize, FontWeightValue fontWeight, FontStyleValue fontStyle, FontSynthesisValue fontSynthesis, FontFamilyValue fontFamily, String fontFeatureSettings, long letterSpacing, BaselineShiftValue baselineShift, GeometricTransform textGeometricTransform, LocaleListValue localeList, long background, DecorationValue textDecoration, ShadowValue shadow, PlatformStyleValue platformStyle, DrawStyleValue drawStyle) {
        BaselineShiftValue mergedBaselineShift;
        long mergedLetterSpacing;
        TextUnitKind[] kinds = TextUnitValue.TYPES;
        // nothing to merge when every given attribute is unset or equal to the current one
        if (((1095216660480L & fontSize) == 0 || TextUnitValue.areEqual(fontSize, style.fontSize))
                && (brush != null || color == 16 || PackedValues.areEqual(color, style.foreground.color()))
                && (fontStyle == null || fontStyle.equals(style.fontStyle))
                && (fontWeight == null || fontWeight.equals(style.fontWeight))
                && (fontFamily == null || fontFamily == style.fontFamily)
                && ((1095216660480L & letterSpacing) == 0 || TextUnitValue.areEqual(letterSpacing, style.letterSpacing))
                && (textDecoration == null || textDecoration.equals(style.textDecoration))
                && StringUtils.areEqual(brush, style.foreground.brush())
                && (brush == null || alpha == style.foreground.alpha())
                && (fontSynthesis == null || fontSynthesis.equals(style.fontSynthesis))
                && (fontFeatureSettings == null || fontFeatureSettings.equals(style.fontFeatureSettings))
                && (baselineShift == null || baselineShift.equals(style.baselineShift))
                && (textGeometricTransform == null || textGeometricTransform.equals(style.textGeometricTransform))
                && (localeList == null || localeList.equals(style.localeList))
                && (background == 16 || PackedValues.areEqual(background, style.background))
                && (shadow == null || shadow.equals(style.shadow))
                && (platformStyle == null || platformStyle.equals(style.platformStyle))
                && (drawStyle == null || drawStyle.equals(style.drawStyle))) {
            return style;
        }
        NoForeground unspecified = NoForeground.INSTANCE;
        ForegroundStyle foreground;
        // A brush takes priority over color. A SolidPaint becomes a color with alpha applied, a
        // ShaderPaint keeps alpha beside it, and any other paint type fails. Without a brush, a
        // color other than 16 is used; otherwise the foreground is unspecified.
        if (brush != null) {
            if (!(brush instanceof SolidPaint)) {
                if (!(brush instanceof ShaderPaint)) {
                    Preconditions.unexpectedType();
                    return null;
                }
                foreground = new BrushForeground((ShaderPaint) brush, alpha);
            } else {
                long modulated = ColorMath.applyAlpha(alpha, ((SolidPaint) brush).value);
                if (modulated != 16) {
                    foreground = new ColorForeground(modulated);
                } else {
                    foreground = unspecified;
                }
            }
        } else if (color != 16) {
            foreground = new ColorForeground(color);
        } else {
            foreground = unspecified;
        }
        ForegroundStyle currentForeground = style.foreground;
        boolean isBrush = foreground instanceof BrushForeground;
        // Merging two brushes keeps the new brush. A NaN alpha inherits the current brush's alpha,
        // so NaN over 0.5 gives 0.5.
        if (isBrush && currentForeground instanceof BrushForeground) {
            BrushForeground brushForeground = (BrushForeground) foreground;
            float newAlpha = brushForeground.alpha;
            foreground = new BrushForeground(brushForeground.brush, Float.isNaN(newAlpha) ? ((BrushForeground) currentForeground).alpha : newAlpha);
        } else if ((!isBrush || currentForeground instanceof BrushForeground) && (!isBrush && currentForeground instanceof BrushForeground || foreground.equals(unspecified))) {
            foreground = currentForeground;
        }
        // Each nullable attribute falls back to the style's value when null, and each packed unit
        // falls back when its type bits are zero. Only given values override.
        FontFamilyValue mergedFontFamily = fontFamily == null ? style.fontFamily : fontFamily;
        long mergedFontSize = (fontSize & 1095216660480L) == 0 ? style.fontSize : fontSize;
        FontWeightValue mergedFontWeight = fontWeight == null ? style.fontWeight : fontWeight;
        FontStyleValue mergedFontStyle = fontStyle == null ? style.fontStyle : fontStyle;
        FontSynthesisValue mergedFontSynthesis = fontSynthesis == null ? style.fontSynthesis : fontSynthesis;
        String mergedFeatureSettings = fontFeatureSettings == null ? style.fontFeatureSettings : fontFeatureSettings;
        long letterSpacingValue = (1095216660480L & letterSpacing) == 0 ? style.letterSpacing : letterSpacing;
        if (baselineShift == null) {
            mergedLetterSpacing = letterSpacingValue;
            mergedBaselineShift = style.baselineShift;
        } else {
            mergedLetterSpacing = letterSpacingValue;
            mergedBaselineShift = baselineShift;
        }
        GeometricTransform mergedTransform = textGeometricTransform == null ? style.textGeometricTransform : textGeometricTransform;
        LocaleListValue mergedLocaleList = localeList == null ? style.localeList : localeList;
        // A background of 16 counts as not given and keeps the style's background.
        long mergedBackground = background == 16 ? style.background : background;
        DecorationValue mergedDecoration = textDecoration == null ? style.textDecoration : textDecoration;
        ShadowValue mergedShadow = shadow == null ? style.shadow : shadow;
        // Unlike the other attributes, platformStyle takes the style's own value first and uses
        // the argument only when the style has none.
        PlatformStyleValue mergedPlatformStyle = style.platformStyle;
        if (mergedPlatformStyle == null) {
            mergedPlatformStyle = platformStyle;
        }
        // drawStyle follows the usual rule: a non-null argument replaces the style's value.
        return new SpanAttributes(foreground, mergedFontSize, mergedFontWeight, mergedFontStyle, mergedFontSynthesis, mergedFontFamily, mergedFeatureSettings, mergedLetterSpacing, mergedBaselineShift, mergedTransform, mergedLocaleList, mergedBackground, mergedDecoration, mergedShadow, mergedPlatformStyle, drawStyle == null ? style.drawStyle : drawStyle);
    }

    public static final Object lerpDiscrete(Object a, Object b, float fraction) {
        // Picks a below the halfway point and b from it on, so fraction 0.49 gives a and 0.5 gives
        // b.
        return fraction < 0.5d ? a : b;
    }

    public static final long lerpTextUnit(long start, long stop, float fraction) {
        TextUnitKind[] kinds = TextUnitValue.TYPES;
        long startType = start & 1095216660480L;
        long stopType = 1095216660480L & stop;
        // If either unit is unspecified, the result jumps from start to stop at fraction 0.5
        // instead of blending.
        if (startType == 0 || stopType == 0) {
            return ((TextUnitValue) lerpDiscrete(new TextUnitValue(start), new TextUnitValue(stop), fraction)).packedValue;
        }
        if (startType == 0 || stopType == 0) {
            PreconditionErrors.fail("Cannot perform operation for Unspecified type.");
        }
        // Both units must share a type; otherwise the call fails with a message naming both types.
        if (!TextUnitKind.areEqual(TextUnitValue.typeOf(start), TextUnitValue.typeOf(stop))) {
            PreconditionErrors.fail("Cannot perform operation for " + ((Object) TextUnitKind.describe(TextUnitValue.typeOf(start))) + " and " + ((Object) TextUnitKind.describe(TextUnitValue.typeOf(stop))));
        }
        // The float parts go through ViewModelHelper.lerp, and the result is packed with start's
        // type bits.
        return TextUnits.pack(ViewModelHelper.lerp(TextUnitValue.floatValue(start), TextUnitValue.floatValue(stop), fraction), startType);
    }
}
