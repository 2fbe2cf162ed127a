// Stand-in for the UI toolkit's text layout state (latest TextLayoutResult and its input).
package unnamed;

public class LayoutHolder {
    public LayoutInput input = new LayoutInput();

    public TextLayout layoutResult() {
        return null;
    }

    /** The text layout result as PlacementAction reads it. */
    public Object result;
}
