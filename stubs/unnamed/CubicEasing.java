// Stand-in for the UI toolkit's CubicBezierEasing.
package unnamed;

public class CubicEasing {
    public CubicEasing(float p0, float p1, float p2, float p3) {
    }
}
