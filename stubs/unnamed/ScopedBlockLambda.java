// Stand-in for the UI toolkit's scoped block coroutine bodies (kind).
package unnamed;

public class ScopedBlockLambda {
    public ScopedBlockLambda(Object first, Object second, Object third, Object fourth, Continuation continuation, byte kind) {
    }

    public ScopedBlockLambda(Object first, Object second, Object third, Continuation continuation, byte kind) {
    }
}
