// Stand-in for the UI toolkit's ParagraphStyle (saver).
package unnamed;

public class ParagraphSpec {
    public ParagraphSpec(int p0, int p1, long p2, Key p3, PlatformParagraph p4, LineHeightSpec p5, int p6, int p7, MotionStyle p8) {
    }
}
