// Stand-in for the UI toolkit's HoverInteraction.Enter.
package unnamed;

public class HoverEnter implements Interaction {
    public HoverEnter() {
    }
}
