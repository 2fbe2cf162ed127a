// Stand-in for the UI toolkit's default indication node (pressed/hovered/focused flags).
package unnamed;

public class IndicationNode extends Node {
    public boolean pressed;
    public boolean hovered;
    public boolean focused;

    public IndicationNode() {
    }
}
