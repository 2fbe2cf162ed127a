// Stand-in for the UI toolkit's ContentDrawScope / DrawScope (size and drawContent).
package unnamed;

public class ContentDrawer {
    public long getSize() {
        return 0L;
    }

    public void drawContent() {
    }
}
