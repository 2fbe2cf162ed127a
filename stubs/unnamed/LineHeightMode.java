// Stand-in for the UI toolkit's LineHeightStyle mode (saver).
package unnamed;

public class LineHeightMode {
    public int value;

    public LineHeightMode(int p0) {
    }
}
