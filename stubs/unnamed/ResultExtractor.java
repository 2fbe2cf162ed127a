// Stand-in for kotlin.Result.exceptionOrNull over a raw result.
package unnamed;

public final class ResultExtractor {
    private ResultExtractor() {
    }

    public static Throwable exceptionOrNull(Object result) {
        return result instanceof ExceptionWrapper ? ((ExceptionWrapper) result).exception : null;
    }
}
