// Stand-in for the UI toolkit's FocusTargetNode (requestFocus(focusDirection)).
package unnamed;

public class FocusTargetNode extends Node {
    public boolean requestFocus(int p0) {
        return false;
    }
}
