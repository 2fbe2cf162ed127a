// Stand-in for the suspend function ResumeContinuation re-enters (target, long, block, continuation).
package unnamed;

public final class ContinuationHelper {
    private ContinuationHelper() {
    }

    public static Object resumeWith(CallTarget target, long value, kotlin.jvm.functions.Function1 block, ContinuationFrame continuation) {
        return null;
    }
}
