// Stand-in for kotlinx.coroutines.JobNode.
package unnamed;

public abstract class JobNode {
    public boolean getOnCancelling() {
        return false;
    }

    /**
     * Does nothing here, unlike kotlinx, where nodes run their handler.
     */
    public void invoke(Throwable cause) {
    }
}
