// Stand-in for kotlinx.coroutines.DisposableHandle under a renamed member (cancel = dispose).
package unnamed;

public interface CancelHandle {
    default void cancel() {
    }
}
