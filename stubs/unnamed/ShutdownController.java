// Stand-in for the UI toolkit's Recomposer shutdown state (lock, close cause, state).
package unnamed;

public class ShutdownController {
    public final Object lock = new Object();
    public Throwable closeCause;
    public StateFlowCell state = new StateFlowCell();
}
