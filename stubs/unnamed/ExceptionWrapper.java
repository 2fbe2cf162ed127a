// Stand-in for kotlin.Result.Failure (a failed result passed to resumeWith).
package unnamed;

/**
 * equals is not overridden, so two wrappers of one exception are unequal, unlike
 * kotlin.Result.Failure, which compares its exceptions.
 */
public final class ExceptionWrapper {
    public final Throwable exception;

    public ExceptionWrapper(Throwable exception) {
        this.exception = exception;
    }
}
