// Stand-in for the UI toolkit's Owner (pending callbacks run after the next layout).
package unnamed;

public class OwnerView {
    public final CallbackList pendingCallbacks = new CallbackList();

    public OwnerView() {
    }
}
