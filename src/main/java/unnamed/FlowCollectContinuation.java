/*
 * invoke makes a fresh copy through create, which stores the received scope in the copy, and then
 * runs the copy's invokeSuspend once. That call launches two child coroutines in the scope and
 * returns without waiting for them. The instance that receives invoke is never run itself; it only
 * supplies the three captured values.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Two-argument coroutine block whose body hands CoroutineLaunch.launch two further blocks, each built on
 * sourceState, together with the received scope.
 */
public final class FlowCollectContinuation extends SuspendLambda implements Function2 {
    public final GestureScope sourceState;
    public final SelectionDragObserver targetState;
    /**
     * Set only by create and read by invokeSuspend; it stays null on the instance that invoke is
     * called on.
     */
    public Object scope;
    public final ProgressState eventFlow;

    public FlowCollectContinuation(GestureScope sourceState, SelectionDragObserver mutableState,
                                   ProgressState eventFlow, Continuation continuation) {
        super(2, continuation);
        this.sourceState = sourceState;
        this.targetState = mutableState;
        this.eventFlow = eventFlow;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        FlowCollectContinuation cont =
                (FlowCollectContinuation) this.create((Continuation) continuation, coroutineScope);
        Unit unit = Unit.INSTANCE;
        // invoke returns Unit whatever invokeSuspend returns.
        cont.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        FlowCollectContinuation continuation2 = new FlowCollectContinuation(this.sourceState,
                this.targetState, this.eventFlow, continuation);
        continuation2.scope = scope;
        return continuation2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the failure if the resumed result holds one, before any child is launched.
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        // Both children share sourceState; the first also gets targetState and the second gets
        // eventFlow.
        CoroutineLaunch.launch(scope, null, new TextSelectionLambda(this.sourceState, this.targetState, null, (byte) 0), 1);
        CoroutineLaunch.launch(scope, null, new SuspendBlock(this.sourceState, this.eventFlow, null, (byte) 9), 1);
        return Unit.INSTANCE;
    }
}
