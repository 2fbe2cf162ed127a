// Stand-in for the UI toolkit's DialogProperties (a dialog composable's properties argument).
package unnamed;

public class DialogProperties {
    public DialogProperties() {
    }
}
