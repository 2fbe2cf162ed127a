/*
 * A JobHandle that also accepts a cancellation cause and exposes its ParentHandle.
 */
package unnamed;

public interface ChildJob extends JobHandle {
    boolean childCancelled(Throwable cause);

    ParentHandle getParent();
}
