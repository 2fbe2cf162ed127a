package unnamed;

// Continuation state of a suspending call.
public final class ContinuationState extends ManagedNode {
    public CallerState callerState;
    public Accumulator scope2;
    public JobRef job;
    public boolean started;
    public Object result;
    public int label;
    /** Frame fields of FlowHelpers.measureAfterFrame: the scrolling logic and the velocity ref. */
    public PermissionData logic;
    public FloatValue value;

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before resuming, so runSuspend reads the resumed value from this state.
        this.result = result;
        // marks the continuation as resumed
        label |= 0x80000000;
        return Coroutines.runSuspend(null, null, false, this);
    }

    public ContinuationState(Continuation completion) {
        super(completion);
    }
}
