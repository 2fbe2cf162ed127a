// Stand-in for androidx.concurrent AbstractResolvableFuture state (listeners, value, waiters).
package unnamed;

public class FutureState {
    public volatile ListenerNode listeners;
    public volatile Object value;
    public volatile WaiterNode waiters;
}
