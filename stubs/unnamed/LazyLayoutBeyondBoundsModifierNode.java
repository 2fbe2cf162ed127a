// Stand-in for the UI toolkit's LazyLayoutBeyondBoundsModifierNode (r = state, s = beyond-bounds info, t = orientation).
package unnamed;

public class LazyLayoutBeyondBoundsModifierNode extends Node {
    public LazyLayoutBeyondBoundsState r;
    public LazyLayoutBeyondBoundsInfo s;
    public Orientation t;

    public LazyLayoutBeyondBoundsModifierNode() {
    }
}
