// Stand-in for the UI toolkit's ArcSpline/MonoSpline data.
package unnamed;

public class SplineData {
    public Object segments;

    public SplineData(int[] p0, float[] p1, float[][] p2) {
    }
}
