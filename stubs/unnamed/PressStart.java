// Stand-in for the UI toolkit's PressInteraction.Press.
package unnamed;

public class PressStart implements Interaction {
    public PressStart() {
    }
}
