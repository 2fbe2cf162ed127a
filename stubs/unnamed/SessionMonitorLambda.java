// Stand-in for the UI toolkit's input session monitor coroutine body.
package unnamed;

public class SessionMonitorLambda {
    public SessionMonitorLambda(InputSessionHolder holder, PairHolder inputMethodManager, Continuation continuation, byte kind) {
    }
}
