// Stand-in for kotlinx.coroutines' resumeCancellableWith on an intercepted continuation.
package unnamed;

public final class DispatchUtils {
    private DispatchUtils() {
    }

    public static void startCoroutine(Continuation continuation, Object result) {
    }
}
