// Stand-in for a Session hook: a suspend block run with its continuation.
package unnamed;

public interface SessionHook {
    Object run(Continuation completion);
}
