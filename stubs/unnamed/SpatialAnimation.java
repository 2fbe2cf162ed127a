// Stand-in for the UI toolkit's spatial (scale) animation effect.
package unnamed;

public class SpatialAnimation {
    public SpatialAnimation(AnimatedValue p0, boolean p1, MotionSpec p2, Object p3) {
    }
}
