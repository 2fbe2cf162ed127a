// Stand-in for a UI toolkit owner of a packed call counter (an AtomicInteger).
package unnamed;

public class CounterOwner {
    public Object counter = new java.util.concurrent.atomic.AtomicInteger();
}
