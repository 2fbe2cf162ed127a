// Stand-in for the UI toolkit's line metrics of a laid-out paragraph.
package unnamed;

public class LineMetrics {
    public int lineForOffset(int offset) {
        return 0;
    }

    public float lineTop(int line) {
        return 0f;
    }

    public float lineBottom(int line) {
        return 0f;
    }
}
