// Stand-in for kotlin.coroutines.Continuation, non-generic as the app's files use it (SuspendCallback and TaskContinuation extend it).
package unnamed;

public interface Continuation extends ContinuationFrame {
    default Kind getContext() {
        return null;
    }

    default void resumeWith(Object result) {
    }
}
