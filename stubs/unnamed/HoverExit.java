// Stand-in for the UI toolkit's HoverInteraction.Exit.
package unnamed;

public class HoverExit implements Interaction {
    public HoverExit() {
    }
}
