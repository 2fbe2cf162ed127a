// Stand-in for the UI toolkit's Transition owning child animation states (update request flag).
package unnamed;

public class TransitionHost {
    public MutableState updateRequested;
    public MutableState refreshNeeded;
}
