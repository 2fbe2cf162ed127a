// Stand-in for the listener held by StateHolder2.
package unnamed;

public class ListenerBinder {
    public ListenerBinder() {
    }
    public Key owner;
}
