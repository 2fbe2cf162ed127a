// Stand-in for the UI toolkit's session action: a suspend block run with the session and its continuation.
package unnamed;

public interface SessionAction {
    Object run(Session session, Continuation completion);
}
