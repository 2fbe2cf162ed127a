// Stand-in for the UI toolkit's Transition.
package unnamed;

public class SegmentTransition {
    public MutableState targetState;

    public SegmentTransition() {
    }

    public Object currentState() {
        return null;
    }

    public TransitionData currentSegment() {
        return null;
    }
}
