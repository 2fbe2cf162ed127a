// Stand-in for the UI toolkit's EnterTransition (data + spec).
package unnamed;

public class EnterTransitionData {
    public TransitionData data;
    public TransitionSpec spec;

    public EnterTransitionData() {
    }
}
