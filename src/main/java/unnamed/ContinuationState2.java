/*
 * Keeps the saved locals L$0 to L$7, the continuation and the last result between resumptions of
 * Coroutines.resume.
 */
package unnamed;

public final class ContinuationState2 extends ManagedNode {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Function cont;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return Coroutines.resume(null, null, null, null, null, this);
    }

    public ContinuationState2(Continuation continuation) {
        super(continuation);
    }
}
