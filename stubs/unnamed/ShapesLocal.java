// Stand-in for the UI toolkit's LocalShapes.
package unnamed;

public class ShapesLocal {
    public static Interpolator LOCAL;
}
