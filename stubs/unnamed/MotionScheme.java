// Stand-in for the UI toolkit's MotionScheme keys (FastEffects, FastSpatial).
package unnamed;

public class MotionScheme {
    public static Object FastEffects;

    public static Object FastSpatial;
}
