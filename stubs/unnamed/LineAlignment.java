// Stand-in for the UI toolkit's LineHeightStyle.Alignment (saver).
package unnamed;

public class LineAlignment {
    public static float DEFAULT_VALUE;

    public float value;

    public static void validate(float p0) {
    }

    public LineAlignment(float p0) {
    }
}
