// Stand-in for the UI toolkit's TextLayoutInput (its text).
package unnamed;

public class LayoutInput {
    public ParagraphInfo paragraph;
}
