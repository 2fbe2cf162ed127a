// Stand-in for androidx.concurrent AbstractResolvableFuture.Waiter (next, thread).
package unnamed;

public final class WaiterNode {
    public volatile WaiterNode next;
    public volatile Thread thread;
}
