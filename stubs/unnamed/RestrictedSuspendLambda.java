// Stand-in for kotlin.coroutines.jvm.internal.RestrictedSuspendLambda (create takes the completion first, as the lambdas here override it).
package unnamed;

public abstract class RestrictedSuspendLambda extends BaseNode implements ActionDataType {
    public RestrictedSuspendLambda(ActionDataType completion) {
        super(completion);
    }

    public ActionDataType create(ActionDataType completion, Object value) {
        // Returns null; Kotlin's base create throws UnsupportedOperationException.
        return null;
    }
}
