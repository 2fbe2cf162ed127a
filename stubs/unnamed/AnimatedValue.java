// Stand-in for the UI toolkit's animated State (Animatable / DeferredAnimation.DeferredAnimationData).
package unnamed;

public class AnimatedValue {
    public float value;

    public AnimatedValue() {
    }

    public AnimatedValue(float value) {
        this.value = value;
    }

    /**
     * Always null, ignoring value, where a toolkit State returns its current value.
     */
    public Object getValue() {
        return null;
    }

    public AnimatedState state;
}
