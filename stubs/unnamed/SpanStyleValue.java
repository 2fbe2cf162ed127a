// Stand-in for the UI toolkit's SpanStyle.
package unnamed;

public class SpanStyleValue {
    /**
     * Ignores every argument, unlike SpanStyle, which keeps each.
     */
    public SpanStyleValue(long color, long fontSize, FontWeightValue fontWeight, FontStyleValue fontStyle, FontSynthesisValue fontSynthesis, Object fontFamily, String featureSettings, long letterSpacing, BaselineShiftValue baselineShift, TextTransformValue textTransform, Object localeList, long background, TextDecorationValue decoration, ShadowValue shadow) {
    }
}
