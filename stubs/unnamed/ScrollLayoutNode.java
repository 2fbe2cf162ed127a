// Stand-in for the UI toolkit's scroll layout node (scroll state, orientation).
package unnamed;

public class ScrollLayoutNode extends Node {
    public ScrollerState state;
    public boolean vertical;

    public ScrollLayoutNode() {
    }
}
