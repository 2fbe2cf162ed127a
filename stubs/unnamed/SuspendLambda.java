// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda (create takes the completion first, as the first-commit lambdas override it).
package unnamed;

public abstract class SuspendLambda extends BaseNode implements ActionDataType {
    public final int arity;

    public SuspendLambda(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    public Continuation create(Continuation completion, Object value) {
        return null;
    }

    /** create as the lambdas that name their completion ActionDataType override it. */
    public Continuation create(ActionDataType completion, Object value) {
        return create((Continuation) completion, value);
    }
}
