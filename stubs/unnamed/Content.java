// Stand-in for the UI toolkit's Transition frame clock state (start time, animations, running).
package unnamed;

public class Content {
    public long startTimeNanos = Long.MIN_VALUE;
    public MutableNodeList animations;
    public MutableState runningState;
}
