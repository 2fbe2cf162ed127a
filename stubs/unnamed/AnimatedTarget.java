// Stand-in for the UI toolkit's Animatable (target state, current value, animateTo).
package unnamed;

public class AnimatedTarget {
    public TargetStateHolder targetState = new TargetStateHolder();

    public Object currentValue() {
        return null;
    }

    public static Object animateTo(AnimatedTarget target, Object value, TransitionSpec spec, Continuation continuation) {
        return null;
    }
}
