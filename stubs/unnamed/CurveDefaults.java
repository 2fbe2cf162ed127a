// Stand-in for the UI toolkit's keyframes sampler defaults (empty arrays, empty spline).
package unnamed;

public class CurveDefaults {
    public static int[] EMPTY_INDICES;

    public static float[] EMPTY_FLOATS;

    public static SplineData EMPTY_SPLINE;
}
