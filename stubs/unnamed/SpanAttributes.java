// Stand-in for the UI toolkit's SpanStyle.
package unnamed;

/**
 * Only stores its arguments; unlike SpanStyle, it defines no equals or merge, so matching styles
 * still compare by identity.
 */
public class SpanAttributes {
    public final ForegroundStyle foreground;
    public final long fontSize;
    public final FontWeightValue fontWeight;
    public final FontStyleValue fontStyle;
    public final FontSynthesisValue fontSynthesis;
    public final FontFamilyValue fontFamily;
    public final String fontFeatureSettings;
    public final long letterSpacing;
    public final BaselineShiftValue baselineShift;
    public final GeometricTransform textGeometricTransform;
    public final LocaleListValue localeList;
    public final long background;
    public final DecorationValue textDecoration;
    public final ShadowValue shadow;
    public final PlatformStyleValue platformStyle;
    public final DrawStyleValue drawStyle;

    public SpanAttributes(ForegroundStyle foreground, long fontSize, FontWeightValue fontWeight, FontStyleValue fontStyle,
            FontSynthesisValue fontSynthesis, FontFamilyValue fontFamily, String fontFeatureSettings, long letterSpacing,
            BaselineShiftValue baselineShift, GeometricTransform textGeometricTransform, LocaleListValue localeList,
            long background, DecorationValue textDecoration, ShadowValue shadow, PlatformStyleValue platformStyle,
            DrawStyleValue drawStyle) {
        this.foreground = foreground;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
        this.fontFamily = fontFamily;
        this.fontFeatureSettings = fontFeatureSettings;
        this.letterSpacing = letterSpacing;
        this.baselineShift = baselineShift;
        this.textGeometricTransform = textGeometricTransform;
        this.localeList = localeList;
        this.background = background;
        this.textDecoration = textDecoration;
        this.shadow = shadow;
        this.platformStyle = platformStyle;
        this.drawStyle = drawStyle;
    }
}
