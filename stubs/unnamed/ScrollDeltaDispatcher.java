// Stand-in for the UI toolkit's drag-to-scroll dispatcher (channel, velocity trackers, scrolling logic).
package unnamed;

import kotlin.Pair;

public class ScrollDeltaDispatcher {
    public ScrollingLogicView scrollingLogic = new ScrollingLogicView();
    public Object channel;
    public Pair velocityTrackers = new Pair(new AxisVelocityTracker(), new AxisVelocityTracker());

    public static DragDelta pollNext(Object channel) {
        return null;
    }
}
