// Stand-in for kotlinx.coroutines.DelayKt.delay with an explicit continuation.
package unnamed;

public final class OpHelpers {
    private OpHelpers() {
    }

    public static Object delay(long timeMillis, Continuation continuation) {
        // Returns at once here, while kotlinx delay suspends for the given time.
        return null;
    }
}
