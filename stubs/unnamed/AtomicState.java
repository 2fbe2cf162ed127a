// Stand-in for androidx.concurrent AbstractResolvableFuture's state fields (listeners, value, waiters).
package unnamed;

public class AtomicState {
    public volatile Status listeners;
    public volatile Object value;
    public volatile ThreadNode waiters;
}
