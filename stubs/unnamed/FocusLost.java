// Stand-in for the UI toolkit's FocusInteraction.Unfocus.
package unnamed;

public class FocusLost implements Interaction {
    public FocusLost() {
    }
}
