// Stand-in for the UI toolkit's animateColorAsState.
package unnamed;

public final class ColorAnimations {
    private ColorAnimations() {
    }

    /**
     * Spec and composer are ignored; the color jumps to target.
     */
    public static AnimatedColorState animateColor(long target, Object spec, Composer composer) {
        return new AnimatedColorState(target);
    }
}
