// Stand-in for kotlin.coroutines.intrinsics.intercepted over the stand-in Continuation.
package unnamed;

public final class IntrinsicsUtils {
    private IntrinsicsUtils() {
    }

    public static Continuation intercepted(Continuation continuation) {
        // Returned as is, with no dispatcher wrapping.
        return continuation;
    }
}
