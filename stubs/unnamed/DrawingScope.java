// Stand-in for the UI toolkit's ContentDrawScope.
package unnamed;

public class DrawingScope {
    public DrawParams drawParams;

    public DrawingScope() {
    }

    /**
     * Always Ltr in this stub, unlike the toolkit, which reports the layout's actual direction.
     */
    public LayoutDirection getLayoutDirection() {
        return LayoutDirection.Ltr;
    }

    public void drawContent() {
    }
}
