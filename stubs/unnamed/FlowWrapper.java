// Stand-in for a kotlinx SafeFlow-like wrapper of a flow (collect takes its continuation).
package unnamed;

public class FlowWrapper {
    public FlowWrapper(Object source, byte kind) {
    }

    public Object collect(Object collector, Continuation continuation) {
        return null;
    }
}
