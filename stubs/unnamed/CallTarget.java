// Stand-in for the target object saved in a continuation frame (ResumeContinuation).
package unnamed;

public class CallTarget {
    public CallTarget() {
    }
}
