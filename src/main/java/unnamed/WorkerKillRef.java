package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Bound reference to WorkerClient.kill, registered as a job's canceller. */
public final class WorkerKillRef extends FunctionReferenceImpl implements Function0 {
    public WorkerKillRef(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke() {
        ((WorkerClient) receiver).kill();
        return Unit.INSTANCE;
    }
}
