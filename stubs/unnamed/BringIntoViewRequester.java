// Stand-in for the UI toolkit's BringIntoViewRequester.
package unnamed;

public class BringIntoViewRequester {
    public Object bringIntoView(Rect2 rect, Continuation continuation) {
        // Returns at once without scrolling; the toolkit's requester asks ancestors to bring the
        // rect into view.
        return null;
    }
}
