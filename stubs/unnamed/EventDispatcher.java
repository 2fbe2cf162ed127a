// Stand-in for the UI toolkit's interaction event channel.
package unnamed;

public class EventDispatcher {
    public void dispatch(Event event) {
    }
}
