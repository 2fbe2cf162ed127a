// Stand-in for the UI toolkit's annotated text of a text layout input.
package unnamed;

public class ParagraphInfo {
    public String text = "";
}
