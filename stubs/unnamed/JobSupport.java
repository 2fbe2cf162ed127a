// Stand-in for kotlinx.coroutines.JobSupport.
package unnamed;

public abstract class JobSupport {
    public static ChildHandleNode nextChild(ChildHandleNode node) {
        return null;
    }

    public boolean tryWaitForChild(Finishing state, ChildHandleNode child, Object proposedUpdate) {
        return false;
    }

    /**
     * Returns null here; kotlinx returns the job's final state.
     */
    public Object finalizeFinishingState(Finishing state, Object proposedUpdate) {
        return null;
    }

    public void afterCompletion(Object state) {
    }
}
