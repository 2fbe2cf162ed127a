// Stand-in for the UI toolkit's text field layout (cursor offset, scroller, visual text, layout result provider).
package unnamed;

public class TextFieldLayout {
    public int cursorOffset;
    public ScrollerState scroller;
    public VisualText visualText;
    public LayoutResultSource layoutResult;

    public TextFieldLayout() {
    }
}
