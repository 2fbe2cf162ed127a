// Stand-in for the UI toolkit's ExitTransition.
package unnamed;

public class ExitTransition {
    public ExitTransition(TransitionData p0) {
    }

    /**
     * Returns null in this stub, unlike the toolkit's plus, which returns an ExitTransition
     * combining both.
     */
    public ExitTransition plus(ExitTransition p0) {
        return null;
    }
}
