// Stand-in for the UI toolkit's Transition.TransitionAnimationState (initial/target value, animation, flags).
package unnamed;

public class ValueAnimationState {
    public Object initialValue;
    public Object targetValue;
    public TargetAnimation animation;
    public TransitionHost host = new TransitionHost();
    public boolean finished;
    public boolean startPending;
}
