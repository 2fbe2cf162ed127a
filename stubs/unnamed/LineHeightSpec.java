// Stand-in for the UI toolkit's LineHeightStyle (saver).
package unnamed;

public class LineHeightSpec {
    public static LineHeightSpec DEFAULT;

    public LineHeightSpec(float p0, int p1, int p2) {
    }
}
