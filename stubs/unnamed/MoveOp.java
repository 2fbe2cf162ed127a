// Stand-in for the UI toolkit's color space connector (conversion kind).
package unnamed;

public class MoveOp {
    public MoveOp(StyleRef source, StyleRef destination, int intent) {
    }
}
