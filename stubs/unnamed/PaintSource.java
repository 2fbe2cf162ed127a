// Stand-in for the UI toolkit's Brush.
package unnamed;

public abstract class PaintSource {
    public PaintSource() {
    }
}
