// Stand-in for the UI toolkit's owner of a pending action and of a nested owner (used by ActionTask).
package unnamed;

public class ActionOwner {
    public ClosureActivator pendingAction;

    public Object pendingArg;

    public ActionOwner nested;

    public void flush() {
    }

    public void runPending(ClosureActivator p0, Object p1) {
    }
}
