// Stand-in for the UI toolkit's LazyLayoutItemAnimator.
package unnamed;

public class ItemAnimator {
    public void reset() {
    }

    public Object listener;
}
