// Stand-in for the UI toolkit's text field scroller state (offset; update from the cursor rectangle).
package unnamed;

public class ScrollerState {
    public Number offset = 0f;

    public ScrollerState() {
    }

    /**
     * Empty here, while Compose's scroller update moves the offset to follow the cursor.
     */
    public void update(Orientation orientation, Object cursorRect, int containerSize, int textFieldSize) {
    }
}
