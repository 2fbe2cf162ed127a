// Stand-in for the text buffer saved in TextClassificationHelper's continuation frame.
package unnamed;

public class TextBuffer {
    public TextBuffer() {
    }
}
