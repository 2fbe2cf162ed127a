// Stand-in for the UI toolkit's AnimatedVisibility composable.
package unnamed;

public class VisibilityAnimations {
    /**
     * Composes nothing, unlike AnimatedVisibility, which shows the content.
     */
    public static void animate(boolean p0, Object p1, EnterTransition p2, Object p3, Object p4, Object p5, Composer p6, int p7) {
    }
}
