// Stand-in for the UI toolkit's ExitTransition (data + spec).
package unnamed;

public class ExitTransitionData {
    public TransitionData data;
    public TransitionSpec spec;

    public ExitTransitionData() {
    }
}
