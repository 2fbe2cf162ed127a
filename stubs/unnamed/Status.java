// Stand-in for androidx.concurrent AbstractResolvableFuture.Listener (TOMBSTONE marks a future whose listeners ran).
package unnamed;

public final class Status {
    public static final Status TOMBSTONE = new Status();
}
