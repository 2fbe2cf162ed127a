// Stand-in for kotlin.coroutines.jvm.internal.CompletedContinuation (the released-continuation marker).
package unnamed;

public final class Empty implements Continuation {
    public static final Empty INSTANCE = new Empty();

    private Empty() {
    }
}
