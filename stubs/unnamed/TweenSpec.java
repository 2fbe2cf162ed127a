// Stand-in for the UI toolkit's TweenSpec.
package unnamed;

public class TweenSpec {
    /**
     * Duration and easing are dropped; the toolkit's TweenSpec keeps both.
     */
    public TweenSpec(int p0, CubicEasing p1) {
    }
}
