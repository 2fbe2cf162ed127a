// Stand-in for the UI toolkit's PaddingNode (start, top, end, bottom, rtlAware under PaddingModifier's field names).
package unnamed;

public class PaddingNode extends Node {
    public float current;
    public float offset;
    public float baseline;
    public float start;
    public boolean applied;

    public PaddingNode() {
    }
}
