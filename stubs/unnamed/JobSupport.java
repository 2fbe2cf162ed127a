// Stand-in for kotlinx.coroutines.JobSupport (V = nextChild, e0 = tryWaitForChild, I = finalizeFinishingState, y = afterCompletion).
package unnamed;

public abstract class JobSupport {
    public static ChildHandleNode V(ChildHandleNode node) {
        return null;
    }

    public boolean e0(Finishing state, ChildHandleNode child, Object proposedUpdate) {
        return false;
    }

    public Object I(Finishing state, Object proposedUpdate) {
        return null;
    }

    public void y(Object state) {
    }
}
