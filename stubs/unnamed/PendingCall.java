// Stand-in for a UI toolkit call completed before its counter is decremented.
package unnamed;

public class PendingCall {
    public void complete() {
    }
}
