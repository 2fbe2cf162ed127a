// Stand-in for the UI toolkit's TextLayoutResult (paragraphs; toLocal maps a packed position).
package unnamed;

public class TextLayout {
    public ParagraphLayout paragraphs = new ParagraphLayout();

    public long toLocal(long position) {
        // Returns the position unchanged.
        return position;
    }
}
