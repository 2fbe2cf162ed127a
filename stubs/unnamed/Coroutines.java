// Stand-in for the suspend functions that own the ComposeCoroutine and ContinuationState frames (entry points re-entered on resume).
package unnamed;

public final class Coroutines {
    private Coroutines() {
    }

    public static Object resume(Object receiver, Continuation continuation) {
        return null;
    }

    public static Object resume(Object first, Object second, Object third, Object fourth, Object fifth, Continuation continuation) {
        return null;
    }

    public static Object runSuspend(Object first, Object second, boolean flag, Continuation continuation) {
        return null;
    }
}
