// Stand-in for kotlinx.coroutines.flow first { } continuation frame.
package unnamed;

public class FirstMatchContinuation implements Continuation {
    public int label;
    public Object result;
    public Object savedPredicate;
    public kotlin.jvm.internal.Ref.ObjectRef savedHolder;
    public Object savedCollector;

    /**
     * Drops completion, which kotlinx frames keep.
     */
    public FirstMatchContinuation(Object completion) {
    }
}
