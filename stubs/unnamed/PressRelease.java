// Stand-in for the UI toolkit's PressInteraction.Release.
package unnamed;

public class PressRelease implements Interaction {
    public PressRelease() {
    }
}
