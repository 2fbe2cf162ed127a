// Stand-in for the UI toolkit's TextLayoutResult (input, glyph boxes).
package unnamed;

public class TextLayoutResult {
    public TextLayoutInput layoutInput = new TextLayoutInput();

    public Rect2 boundingBoxAt(int offset) {
        // The same box for every offset.
        return Rect2.ZERO;
    }
}
