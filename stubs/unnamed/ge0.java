// Stand-in for kotlinx.coroutines.JobNode under its obfuscated name ge0 (m = onCancelling, n = invoke).
package unnamed;

public abstract class ge0 {
    public boolean m() {
        return false;
    }

    public void n(Throwable cause) {
    }
}
