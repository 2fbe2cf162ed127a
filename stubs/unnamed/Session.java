// Stand-in for the UI toolkit's session with before/after hooks (run by GuardedSuspendLambda).
package unnamed;

public class Session {
    public SessionHook beforeHook;
    public SessionHook afterHook;
}
