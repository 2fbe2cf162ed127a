// Stand-in for the UI toolkit's TargetBasedAnimation (spec, converter, initial and target value, velocity).
package unnamed;

public class TargetAnimation {
    public Object initialValue;

    public TargetAnimation(AnimationSettings spec, Object converter, Object initialValue, Object targetValue, Object initialVelocity) {
        this.initialValue = initialValue;
    }

    public Object valueAtTime(long playTimeNanos) {
        // Always the initial value, whereas TargetBasedAnimation interpolates toward the target.
        return initialValue;
    }

    public boolean isFinishedAt(long playTimeNanos) {
        return true;
    }
}
