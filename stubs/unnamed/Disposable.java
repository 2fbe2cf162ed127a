// Stand-in for kotlinx.coroutines' reusable CancellableContinuation state released by ManagedNode.
package unnamed;

public interface Disposable {
    default void release() {
    }

    default void dispose() {
    }
}
