// Stand-in for the UI toolkit's CornerBasedShape.
package unnamed;

public class CornerBasedShape {
    public CornerBasedShape() {
    }
}
