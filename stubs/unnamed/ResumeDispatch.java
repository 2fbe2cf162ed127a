// Stand-in for kotlinx.coroutines' resumeCancellableWith (ResumeOnce's dispatch).
package unnamed;

public final class ResumeDispatch {
    private ResumeDispatch() {
    }

    /**
     * Empty; kotlinx resumes the continuation.
     */
    public static void resumeCancellable(Continuation continuation, Object result) {
    }
}
