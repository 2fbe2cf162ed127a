// Stand-in for a UI toolkit lambda bound to a batch (kind).
package unnamed;

public class BoundAction {
    public BoundAction(BatchHolder batch, byte kind) {
    }
}
