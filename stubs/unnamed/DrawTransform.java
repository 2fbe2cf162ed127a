// Stand-in for the UI toolkit's DrawTransform (holds the canvas).
package unnamed;

public class DrawTransform {
    public Object canvas;

    public DrawTransform() {
    }
}
