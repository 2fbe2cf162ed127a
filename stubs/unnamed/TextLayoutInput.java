// Stand-in for the UI toolkit's TextLayoutInput.
package unnamed;

public class TextLayoutInput {
    public LayoutText text = new LayoutText();
}
