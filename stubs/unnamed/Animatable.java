// Stand-in for the UI toolkit's Compose Animatable.
package unnamed;

public class Animatable {
    public static Object animate(Animatable p0, FloatValue p1, TweenSpec p2, kotlin.coroutines.jvm.internal.ContinuationImpl p3) {
        return null;
    }

    /**
     * Animates nothing and returns null.
     */
    public Object animateTo(kotlin.coroutines.jvm.internal.ContinuationImpl p0, FloatValue p1) {
        return null;
    }
}
