// Stand-in for the UI toolkit's SpanStyle (saver).
package unnamed;

public class SpanSpec {
    public SpanSpec(long p0, long p1, FontWeightSpec p2, FontStyleSpec p3, FontSynthesisSpec p4, Object p5, String p6, long p7, BaselineShiftSpec p8, GeometricTransform p9, LocaleSet p10, long p11, DecorationSpec p12, ShadowStyle p13, int p14) {
    }
}
