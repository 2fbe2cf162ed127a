// Stand-in for the UI toolkit's ContentInViewNode (requests, focus tracking, scroll offsets).
package unnamed;

import kotlin.jvm.functions.Function0;

public class ViewportNode {
    public long placedSize = -1L;
    public RequestQueue requests = new RequestQueue();
    public boolean trackFocus;
    public Function0 focusedBounds;

    public long computeScrollOffset(Rect2 bounds, long viewportSize, long offset) {
        return 0L;
    }

    public long viewportSize() {
        return 0L;
    }

    public Object computeDestination(ScrollAnimation animation, long offset) {
        return null;
    }

    /**
     * Always true in this stub; the toolkit compares the bounds with the viewport.
     */
    public static boolean isInView(ViewportNode node, Rect2 bounds, long offset, long size, int mask) {
        return true;
    }
}
