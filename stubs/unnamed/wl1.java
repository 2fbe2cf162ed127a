// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under its obfuscated name wl1 (p = create, r = invokeSuspend).
package unnamed;

public abstract class wl1 extends SuspendLambda implements mp {
    public wl1(int arity, mp completion) {
        super(arity, completion);
    }

    public mp p(mp completion, Object value) {
        return null;
    }

    public Object r(Object result) {
        return null;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return p((mp) completion, value);
    }

    @Override
    public Object invokeSuspend(Object result) {
        return r(result);
    }
}
