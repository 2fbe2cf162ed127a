// Stand-in for kotlinx.coroutines.CancellableContinuation as DocumentOpenTask resumes it (value with an onCancellation, or a Result).
package unnamed;

public interface ResultCallback {
    default void resume(Object value, Object onCancellation) {
    }

    default void resumeWith(Object result) {
    }
}
