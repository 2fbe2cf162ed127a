// Stand-in for the UI toolkit's effects animation value.
package unnamed;

public class EffectsAnimation {
    public EffectsAnimation() {
    }

    /** The animation of a value (alpha), keyed on a flag, with its spec and end callback. */
    public EffectsAnimation(Object value, boolean key, Object spec, Object onEnd, Object extra) {
    }
}
