// Stand-in for the UI toolkit's enter/exit transition factories (fadeIn, fadeOut).
package unnamed;

public class Transitions {
    public static EnterTransition fadeIn(Object p0, int p1) {
        // Null here; the toolkit's fadeIn always returns an EnterTransition.
        return null;
    }
}
