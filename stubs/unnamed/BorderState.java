// Stand-in for the UI toolkit's TextSelectionColors (handle color, background alpha 0.4).
package unnamed;

public class BorderState {
    public BorderState(long p0, long p1) {
    }
}
