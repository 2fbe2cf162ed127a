// Stand-in for the UI toolkit's MotionSchemeKeyTokens.
package unnamed;

public class MotionSpec {
    public static Object DefaultEffects;

    public static Object FastSpatial;

    public static Object FastEffects;

    public static Object DefaultSpatial;
}
