// Stand-in for the base of NoOpErrorHandler (a context-bound exception handler).
package unnamed;

public abstract class BaseErrorHandler {
    public final ErrorScope context;

    public BaseErrorHandler(ErrorScope context) {
        this.context = context;
    }

    public boolean handle(Throwable exception) {
        return false;
    }
}
