// Stand-in for the UI toolkit's AndroidCanvas.
package unnamed;

public class CanvasImpl {
    public CanvasImpl() {
    }

    /**
     * Ignored here; AndroidCanvas shifts the drawing origin.
     */
    public void translate(float dx, float dy) {
    }
}
