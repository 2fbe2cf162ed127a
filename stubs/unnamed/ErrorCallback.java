// Stand-in for an onError callback type.
package unnamed;

public interface ErrorCallback {
    default void onError(Throwable error) {
    }
}
