// Stand-in for a kotlinx Flow of scroll events (collect with its continuation).
package unnamed;

public class EventStream {
    public Object collect(Object collector, Continuation continuation) {
        return null;
    }
}
