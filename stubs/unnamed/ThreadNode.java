// Stand-in for androidx.concurrent AbstractResolvableFuture.Waiter (next waiter, waiting thread).
package unnamed;

public final class ThreadNode {
    public volatile ThreadNode next;
    public volatile Thread thread;
}
