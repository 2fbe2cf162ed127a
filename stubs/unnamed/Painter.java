// Stand-in for the UI toolkit's Painter under the name Painter (extends ImagePainter, the same thing).
package unnamed;

public abstract class Painter extends ImagePainter {
    public Painter() {
    }
}
