// Stand-in for the UI toolkit's PlatformParagraphStyle (saver).
package unnamed;

public class PlatformParagraph {
    public PlatformParagraph(int p0, boolean p1) {
    }
}
