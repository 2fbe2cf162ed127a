// Stand-in for kotlin.coroutines.intrinsics.intercepted.
package unnamed;

public final class Interception {
    private Interception() {
    }

    public static Continuation intercepted(Continuation continuation) {
        // Returned as is, with no dispatcher wrapping.
        return continuation;
    }
}
