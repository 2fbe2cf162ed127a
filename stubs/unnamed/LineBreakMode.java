// Stand-in for the UI toolkit's LineBreak (saver).
package unnamed;

public class LineBreakMode {
    public int value;

    public LineBreakMode(int p0) {
    }
}
