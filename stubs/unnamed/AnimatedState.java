// Stand-in for the UI toolkit's AnimationState (converter, value, velocity, frame times, running).
package unnamed;

public class AnimatedState {
    /**
     * Final here; the toolkit's AnimationState updates these fields each frame.
     */
    public final Object converter;
    public final float value;
    public final Object velocityVector;
    public final long lastFrameTime;
    public final long finishedTime;
    public final boolean running;

    public AnimatedState(Object converter, float value, Object velocityVector, long lastFrameTime, long finishedTime, boolean running) {
        this.converter = converter;
        this.value = value;
        this.velocityVector = velocityVector;
        this.lastFrameTime = lastFrameTime;
        this.finishedTime = finishedTime;
        this.running = running;
    }

    public MutableState valueState;
}
