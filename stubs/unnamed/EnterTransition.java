// Stand-in for the UI toolkit's EnterTransition.
package unnamed;

public class EnterTransition {
    public EnterTransition(TransitionData p0) {
    }

    /**
     * Returns null in this stub, unlike the toolkit's plus, which returns an EnterTransition
     * combining both.
     */
    public EnterTransition plus(EnterTransition p0) {
        return null;
    }
}
