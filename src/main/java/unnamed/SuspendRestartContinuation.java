/*
 * Continuation that restarts FirstOrNullCollector.collect: each resume records the result, sets
 * label's sign bit while keeping its lower bits, and calls collect again with itself.
 */
package unnamed;

public final class SuspendRestartContinuation extends ManagedNode {
    public FirstOrNullCollector lambdaRef;
    public Object result;
    public int label;
    public Object savedState;
    public final FirstOrNullCollector owner;

    public SuspendRestartContinuation(FirstOrNullCollector owner, SuspendCallback completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
