// Stand-in for the UI toolkit's child animation of a Transition (restart, play time, value).
package unnamed;

public class EdgeText {
    public boolean restartPending;
    public boolean finished;
    public long playTimeOffset;
    public TargetAnimation animation;
    public MutableState valueState;
    public TransitionHost owner = new TransitionHost();
}
