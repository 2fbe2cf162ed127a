/*
 * Keeps the resume value and step label that SuspendOwner.resume receives each time invokeSuspend
 * delivers a result.
 */
package unnamed;

public final class SuspendContinuation3 extends ManagedNode {
    public int label;
    public final SuspendOwner owner;
    public Object result;

    public SuspendContinuation3(SuspendOwner sn, ManagedNode managedNode) {
        super(managedNode);
        this.owner = sn;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
