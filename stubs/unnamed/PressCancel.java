// Stand-in for the UI toolkit's PressInteraction.Cancel.
package unnamed;

public class PressCancel implements Interaction {
    public PressCancel() {
    }
}
