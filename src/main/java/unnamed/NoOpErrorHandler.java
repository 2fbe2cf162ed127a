/*
 * Error handler whose handle returns false for every exception, marking none as handled.
 */
package unnamed;

public final class NoOpErrorHandler extends BaseErrorHandler {

    public NoOpErrorHandler(ErrorScope errorContext) {
        super(errorContext);
    }

    @Override
    public final boolean handle(Throwable exception) {
        return false;
    }
}
