// Stand-in for the UI toolkit's event source (interaction source channel).
package unnamed;

public class EventSource {
    public EventSource() {
    }
    public EventDispatcher dispatcher = new EventDispatcher();
    public ReceiveSource channel;
}
