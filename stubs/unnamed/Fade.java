// Stand-in for the UI toolkit's Fade transition.
package unnamed;

public class Fade {
    public Fade(AnimationSpec p0) {
    }
}
