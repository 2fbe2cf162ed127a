// Stand-in for the UI toolkit's color space connector (identity kind).
package unnamed;

public class KeyOp {
    public KeyOp(StyleRef source, StyleRef destination, int intent) {
    }
}
