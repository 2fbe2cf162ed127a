// Stand-in for kotlinx.coroutines.flow.Flow (collect with an explicit continuation).
package unnamed;

public class FlowSource {
    /**
     * Returns null and never calls the collector, unlike a Flow, whose compiled collect returns
     * Unit or COROUTINE_SUSPENDED.
     */
    public Object collect(Object collector, Continuation continuation) {
        return null;
    }
    public FlowSource() {
    }

    public FlowSource(Object block, int kind) {
    }
}
