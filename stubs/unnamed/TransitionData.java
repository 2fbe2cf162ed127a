// Stand-in for the UI toolkit's TransitionData (fade, changeSize, slide, scale) and, under the same name, Transition.Segment (isTransition).
package unnamed;

public class TransitionData {
    public SizeChange sizeChange;
    public ScaleSpec scale;

    public TransitionData() {
    }

    /**
     * The arguments are dropped; the toolkit's TransitionData keeps them.
     */
    public TransitionData(Object fade, Object changeSize, Object slide, Object scale, int defaultsMask) {
    }

    public boolean isTransition(Object initialState, Object targetState) {
        return false;
    }
}
