// Stand-in for the UI toolkit's Transition.DeferredAnimation.
package unnamed;

public class DeferredAnimation {
    public DeferredAnimation() {
    }

    public AnimatedValue animate(Object transitionSpec, Object targetValueByState) {
        return null;
    }
}
