// Stand-in for the context an error handler is bound to (NoOpErrorHandler).
package unnamed;

public interface ErrorScope {
}
