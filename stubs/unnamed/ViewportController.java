// Stand-in for the UI toolkit's ContentInViewNode as bringIntoView uses it (request queue, animation).
package unnamed;

public class ViewportController {
    public BringIntoViewQueue requestQueue = new BringIntoViewQueue();
    public boolean isAnimating;

    public void startAnimation(long offset) {
    }

    public static boolean isVisible(ViewportController controller, Rect2 bounds, long offset, long size, int mask) {
        return true;
    }
}
