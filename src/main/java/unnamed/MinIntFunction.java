/*
 * Two-argument function reference whose single MIN instance returns the smaller of two numbers,
 * boxed as an Integer.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class MinIntFunction extends FunctionReferenceImpl implements Sink {
    public static final MinIntFunction MIN = new MinIntFunction(2, Scaffold.class, "min", "min(II)I", 1);

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both arguments are truncated to int first, so 2.9 and 3 give 2.
        return Integer.valueOf(Math.min(((Number) p1).intValue(), ((Number) p2).intValue()));
    }

    public MinIntFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
