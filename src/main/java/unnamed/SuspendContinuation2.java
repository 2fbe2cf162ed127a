/*
 * Resumption state for a suspending call on SuspendOwner: invokeSuspend stores the result, sets
 * the top bit of label and re-enters owner.invoke with itself.
 */
package unnamed;

public final class SuspendContinuation2 extends ManagedNode {
    public CapturedValue captured;
    public Object result;
    public int label;
    public final SuspendOwner owner;

    public SuspendContinuation2(SuspendOwner owner, SuspendCallback completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
