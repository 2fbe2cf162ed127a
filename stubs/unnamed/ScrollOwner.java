// Stand-in for the UI toolkit's scroll owner (ScrollingLogic).
package unnamed;

public class ScrollOwner {
    public float scrollBy(ScrollingScope scope, float delta) {
        return 0f;
    }
}
