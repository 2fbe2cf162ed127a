// Stand-in for the UI toolkit's scroll delta consumer.
package unnamed;

public class ScrollDelegate {
    public ScrollLogic logic;

    public float scrollBy(float delta) {
        return 0f;
    }
}
