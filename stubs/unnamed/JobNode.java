// Stand-in for kotlinx.coroutines.JobNode (m = onCancelling, n = invoke).
package unnamed;

public abstract class JobNode {
    public boolean m() {
        return false;
    }

    public void n(Throwable cause) {
    }
}
