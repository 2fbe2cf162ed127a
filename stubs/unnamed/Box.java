// Stand-in for kotlinx.coroutines.internal.DispatchedContinuation (offset of its reusable-continuation field).
package unnamed;

public abstract class Box implements Continuation {
    public static final long FIELD_OFFSET = 0L;
}
