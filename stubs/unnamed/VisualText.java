// Stand-in for the UI toolkit's TransformedText.
package unnamed;

public class VisualText {
    public VisualText() {
    }
}
