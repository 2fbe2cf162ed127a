// Stand-in for the UI toolkit's Stroke draw style (width, miter, cap, join).
package unnamed;

public class ToggleSize {
    /**
     * Arguments are dropped, though the toolkit's Stroke keeps width, miter, cap and join.
     */
    public ToggleSize(float width, float miter, int cap, int join, int mask) {
    }
}
