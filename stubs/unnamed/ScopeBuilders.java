// Stand-in for kotlinx.coroutines.CoroutineScopeKt.coroutineScope over the stand-in Continuation.
package unnamed;

public final class ScopeBuilders {
    private ScopeBuilders() {
    }

    public static Object coroutineScope(Object block, Continuation continuation) {
        // Never runs the block, unlike kotlinx.
        return null;
    }
}
