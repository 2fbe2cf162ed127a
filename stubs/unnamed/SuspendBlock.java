// Stand-in for a suspending block cast from a predicate.
package unnamed;

public class SuspendBlock {
    public SuspendBlock() {
    }

    public SuspendBlock(Object state, Object events, Object completion, byte kind) {
    }
}
