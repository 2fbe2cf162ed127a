// Stand-in for the UI toolkit's MultiParagraph (line metrics and horizontal line bounds).
package unnamed;

public class ParagraphLayout {
    public LineMetrics lineMetrics = new LineMetrics();

    public float lineLeft(int line) {
        return 0f;
    }

    public float lineRight(int line) {
        return 0f;
    }
}
