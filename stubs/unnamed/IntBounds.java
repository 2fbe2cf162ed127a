// Stand-in for the UI toolkit's IntRect.
package unnamed;

/**
 * Mutable here; IntRect's fields are read-only.
 */
public class IntBounds {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public IntBounds() {
    }

    public int height() {
        return bottom - top;
    }
    public IntBounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
