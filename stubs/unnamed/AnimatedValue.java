// Stand-in for the UI toolkit's animated State (Animatable / DeferredAnimation.DeferredAnimationData).
package unnamed;

public class AnimatedValue {
    public AnimatedValue() {
    }

    public Object getValue() {
        return null;
    }
}
