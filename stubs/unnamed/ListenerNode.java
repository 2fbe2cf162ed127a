// Stand-in for androidx.concurrent AbstractResolvableFuture.Listener (TOMBSTONE).
package unnamed;

public final class ListenerNode {
    public static final ListenerNode TOMBSTONE = new ListenerNode();
}
