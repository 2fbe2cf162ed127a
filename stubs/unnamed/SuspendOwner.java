// Stand-in for the owner of the SuspendContinuation2/3 frames (its suspend function is re-entered on resume).
package unnamed;

public interface SuspendOwner {
    default Object resume(Continuation continuation) {
        return null;
    }

    default Object invoke(Object value, Continuation continuation) {
        return null;
    }
}
