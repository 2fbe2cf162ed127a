// Stand-in for kotlinx.coroutines.CompletedExceptionally (handled flag read through HANDLED_OFFSET).
package unnamed;

public class CompletedExceptionally {
    public static final long HANDLED_OFFSET;

    static {
        try {
            HANDLED_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(CompletedExceptionally.class.getDeclaredField("_handled"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public final Throwable cause;
    /**
     * Unlike kotlinx's class, this stub has no makeHandled method, so the flag can only be changed
     * through HANDLED_OFFSET.
     */
    private volatile int _handled;

    public CompletedExceptionally(Throwable cause, boolean handled) {
        this.cause = cause;
        this._handled = handled ? 1 : 0;
    }
}
