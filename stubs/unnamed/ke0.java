// Stand-in for kotlinx.coroutines.JobSupport under its obfuscated name ke0 (V = nextChild, e0 = tryWaitForChild, I = finalizeFinishingState, y = afterCompletion).
package unnamed;

public abstract class ke0 {
    public static ij V(ij node) {
        return null;
    }

    public boolean e0(je0 state, ij child, Object proposedUpdate) {
        return false;
    }

    public Object I(je0 state, Object proposedUpdate) {
        return null;
    }

    public void y(Object state) {
    }
}
