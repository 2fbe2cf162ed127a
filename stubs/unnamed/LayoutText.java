// Stand-in for the UI toolkit's AnnotatedString of a layout input.
package unnamed;

public class LayoutText {
    public String text = "";
}
