/*
 * Continuation frame that keeps its caller frame and a Scope, taking the caller's scope unless one
 * is given. releaseIntercepted spins until the caller Box's state leaves the pending marker,
 * releases that state if it is Disposable, then sets continuation to Empty.INSTANCE.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class ManagedNode extends BaseNode {

    public transient ContinuationFrame continuation;

    public final Scope scope;

    public ManagedNode(ContinuationFrame continuation) {
        // A null continuation gives a null scope, and getScope then throws NullPointerException.
        this(continuation, continuation != null ? continuation.getScope() : null);
    }

    @Override
    public Scope getScope() {
        Scope scope = this.scope;
        scope.getClass();
        return scope;
    }

    @Override
    public void releaseIntercepted() {
        ContinuationFrame callerFrame = this.continuation;
        if (callerFrame != null && callerFrame != this) {
            // The scope must hold an element under RememberScope.KEY; a missing one throws at
            // getClass.
            Element element = getScope().get(RememberScope.KEY);
            element.getClass();
            ElementImpl interceptor = (ElementImpl) element;
            Box box = (Box) callerFrame;
            Unsafe unsafe;
            long offset;
            // Waits until the frame's state is no longer the pending marker
            do {
                unsafe = Memory.UNSAFE;
                offset = Box.FIELD_OFFSET;
            } while (unsafe.getObjectVolatile(box, offset) == Scaffold.PENDING);
            Object state = unsafe.getObjectVolatile(box, offset);
            Disposable disposable;
            if (state instanceof Disposable) {
                disposable = (Disposable) state;
            } else {
                disposable = null;
            }
            if (disposable != null) {
                disposable.release();
            }
        }
        this.continuation = Empty.INSTANCE;
    }

    public ManagedNode(ContinuationFrame continuation, Scope scope) {
        super(continuation);
        this.scope = scope;
    }
}
