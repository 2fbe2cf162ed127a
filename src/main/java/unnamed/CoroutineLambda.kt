/*
 * Packs fourteen suspend bodies into one two-argument lambda class. The constructors store a body
 * number and up to three captured values. create copies those captures, and for some bodies the
 * receiver value, into a fresh instance bound to a completion. invoke calls create and then
 * invokeSuspend on that copy. invokeSuspend branches on stateId: a body checks result with
 * throwOnFailure, sets started before its first suspending call, and on a later resume goes
 * straight to its tail. The file-level suppression lets the code refer to declarations that would
 * otherwise be invisible from this module.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart


/**
 * Suspend lambda shared by several call sites; [stateId] selects which body runs and how
 * [arg0], [arg1] and [arg2] are interpreted.
 */
class CoroutineLambda : SuspendLambda, ActionFunction {

    /**
     * Set to true just before a body makes its first suspending call. When invokeSuspend runs
     * again with it true, the body treats the call as a resume: it checks result and runs only its
     * tail instead of starting over.
     */
    @JvmField
    var started = false

    /**
     * Chooses the body in invoke, create and invokeSuspend. Values 0 to 12 have their own
     * branches, and any other value falls to the gesture body, which create always rebuilds with
     * 13.
     */
    @JvmField
    val stateId: Byte

    /**
     * Mutable because create fills it with the receiver value after construction for bodies 1, 3,
     * 4, 9, 10, 11 and 12, and body 8 reuses it to keep its channel across suspensions.
     */
    @JvmField
    var arg0: Any? = null

    /**
     * Every constructor sets it, so it is the one capture fixed from the start; bodies 0 and 7
     * cast it to a nullable callback, so it may hold null there.
     */
    @JvmField
    val arg2: Any?

    @JvmField
    var arg1: Any? = null

    /**
     * Used by create for bodies 0, 2, 5, 7 and 13, whose three captures are all known up front and
     * which take no receiver value.
     */
    constructor(arg0: Any?, arg1: Any?, arg2: Any?, completion: Continuation?, stateId: Byte) : super(2, completion) {
        this.stateId = stateId
        this.arg0 = arg0
        this.arg1 = arg1
        this.arg2 = arg2
    }

    /**
     * Fixes the body number at 6; arg1 stays null until create stores the receiver scope in it.
     */
    constructor(source: InteractionSource, listener: InteractionListener, completion: Continuation?) : super(2, completion) {
        stateId = 6
        arg0 = source
        arg2 = listener
    }

    /**
     * Leaves arg0 null so that create can store the receiver value there afterwards. Body 5 also
     * calls it with a null completion to build the body-4 instance it passes on.
     */
    constructor(arg1: Any?, arg2: Any?, completion: Continuation?, stateId: Byte) : super(2, completion) {
        this.stateId = stateId
        this.arg1 = arg1
        this.arg2 = arg2
    }

    /**
     * Fixes the body number at 8; arg0 and arg1 start null and later hold the channel and its
     * iterator across suspensions.
     */
    constructor(channel: EventChannel, completion: Continuation?) : super(2, completion) {
        stateId = 8
        arg2 = channel
    }

    /**
     * Runs a body with param1 as its receiver and param2 as its completion: create builds a fresh
     * instance holding the receiver, and invokeSuspend starts it with Unit. Only the expected
     * receiver type differs: body 10 casts to InnerScope, bodies 4 and 11 to OuterScope, body 1 to
     * ChannelScope, and all others to CoroutineScope.
     */
    override fun invoke(param1: Any?, param2: Any?): Any? {
        return when (stateId.toInt()) {
            1 -> (create(param2 as Continuation, param1 as ChannelScope?) as CoroutineLambda).invokeSuspend(Unit)
            4, 11 -> (create(param2 as Continuation, param1 as OuterScope?) as CoroutineLambda).invokeSuspend(Unit)
            10 -> (create(param2 as Continuation, param1 as InnerScope?) as CoroutineLambda).invokeSuspend(Unit)
            else -> (create(param2 as Continuation, param1 as CoroutineScope?) as CoroutineLambda).invokeSuspend(Unit)
        }
    }

    /**
     * Copies this instance's captures into a new instance tied to completion, so one template can
     * be started many times without sharing started or saved state. Bodies that read a receiver
     * get value in arg0, and body 6 gets it in arg1; bodies 0, 2, 5, 7, 8 and 13 ignore value.
     */
    override fun create(completion: Continuation, value: Any?): Continuation {
        return when (stateId.toInt()) {
            0 -> CoroutineLambda(arg0 as InteractionSource, arg1 as InteractionEvent, arg2 as CompletionCallback?, completion, 0)
            1 -> {
                val lambda = CoroutineLambda(arg1 as ObservedState, arg2 as StateTarget, completion, 1)
                lambda.arg0 = value
                lambda
            }
            2 -> CoroutineLambda(arg0 as BringIntoViewNode, arg1 as ChildLayout, arg2 as BoundsProvider, completion, 2)
            3 -> {
                val lambda = CoroutineLambda(arg1 as ValueCollector, arg2 as ChannelFlowSource, completion, 3)
                lambda.arg0 = value
                lambda
            }
            4 -> {
                val lambda = CoroutineLambda(arg1 as MutableController, arg2 as ActionFunction, completion, 4)
                lambda.arg0 = value
                lambda
            }
            5 -> CoroutineLambda(arg0 as MutableController, arg1 as Priority, arg2 as ActionFunction, completion, 5)
            6 -> {
                val lambda = CoroutineLambda(arg0 as InteractionSource, arg2 as InteractionListener, completion)
                lambda.arg1 = value
                lambda
            }
            7 -> CoroutineLambda(arg0 as InteractionSource, arg1 as InteractionChange, arg2 as CompletionCallback?, completion, 7)
            8 -> CoroutineLambda(arg2 as EventChannel, completion)
            9 -> {
                val lambda = CoroutineLambda(arg1 as EventLoop, arg2 as LoopInput, completion, 9)
                lambda.arg0 = value
                lambda
            }
            10 -> {
                val lambda = CoroutineLambda(arg1 as EventStream, arg2 as ScopeBridge, completion, 10)
                lambda.arg0 = value
                lambda
            }
            11 -> {
                val lambda = CoroutineLambda(arg1 as ScopeBridge, arg2 as ActionFunction, completion, 11)
                lambda.arg0 = value
                lambda
            }
            12 -> {
                val lambda = CoroutineLambda(arg1 as ObservedSource, arg2 as UpdateHandler, completion, 12)
                lambda.arg0 = value
                lambda
            }
            else -> CoroutineLambda(arg0 as GestureLambda, arg1 as InputEvent, arg2 as PositionHolder, completion, 13)
        }
    }

    /**
     * Runs the body chosen by stateId. A branch passes COROUTINE_SUSPENDED upward when its awaited
     * call suspends. invokeSuspend is later called again on this same instance with the awaited
     * outcome in result. Because started is already true, the branch then only checks result and
     * finishes its tail.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (stateId.toInt()) {
            // Body 0 emits an InteractionEvent into the source. Once the emit has finished, either
            // directly or after a resume, it calls the optional completion callback.
            0 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        ComposerUtils.throwOnResume("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Preconditions.throwOnFailure(result)
                } else {
                    Preconditions.throwOnFailure(result)
                    val source = arg0 as InteractionSource
                    val interaction = arg1 as InteractionEvent
                    // Set before emit, so a resume triggered by that emit takes the resume path
                    // rather than emitting a second time.
                    started = true
                    if (source.emit(interaction, this) === suspended) {
                        return suspended
                    }
                }
                // Reached both after an emit that did not suspend and after a resume, so the
                // callback runs once in either case; a null callback is skipped.
                val callback = arg2 as CompletionCallback?
                callback?.onComplete()
                return Unit
            }
            // Body 1 builds a FlowSource over a SnapshotBlock that wraps a ReadLambda of the
            // state. It collects that flow with a CollectingLambda bound to the ChannelScope
            // receiver, the state and the StateTarget, and returns Unit when collection ends.
            1 -> {
                val state = arg1 as ObservedState
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        ComposerUtils.throwOnResume("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Preconditions.throwOnFailure(result)
                } else {
                    Preconditions.throwOnFailure(result)
                    val scope = arg0 as ChannelScope
                    val reader = ReadLambda(state, 2)
                    val block = SnapshotBlock(reader, null)
                    val flow = FlowSource(block, 20)
                    val collector = CollectingLambda(scope, state, arg2 as StateTarget, 0)
                    started = true
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Body 2 handles a bring-into-view request. If the child's bounds exist and the
            // viewport controller does not report them visible, it queues a ViewRequest and
            // suspends on a cancellable continuation until that continuation is resumed or
            // cancelled.
            2 -> {
                val unit = Unit
                val node = arg0 as BringIntoViewNode
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        ComposerUtils.throwOnResume("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Preconditions.throwOnFailure(result)
                } else {
                    Preconditions.throwOnFailure(result)
                    val controller = node.viewportController
                    val boundsLambda = BoundsLambda(node, arg1 as ChildLayout, arg2 as BoundsProvider)
                    started = true
                    // The first read of the bounds decides whether any request is needed; null
                    // bounds, or bounds already visible, end the body at once with Unit.
                    val bounds = boundsLambda.invoke() as Rect2?
                    var outcome: Any?
                    if (bounds != null && !ViewportController.isVisible(controller, bounds, 0L, 0L, 3)) {
                        // Built on the intercepted form of this coroutine, so resuming it later
                        // dispatches back into invokeSuspend with started true.
                        val continuation = CancellableContinuationImpl(1, IntrinsicsUtils.intercepted(this))
                        continuation.initCancellability()
                        val request = ViewRequest(boundsLambda, continuation)
                        val queue = controller.requestQueue
                        val requests = queue.requests
                        // The bounds are read a second time before queuing; if they are null now,
                        // the continuation is resumed with Unit at once and nothing is queued.
                        val currentBounds = boundsLambda.invoke() as Rect2?
                        if (currentBounds == null) {
                            continuation.resumeWith(unit)
                        } else {
                            // On cancellation, the queue and this request are handed to
                            // QueueLambda.
                            continuation.invokeOnCancellation(QueueLambda(queue, request, 5))
                            // The scan index starts at the last slot and moves toward slot 0. With
                            // an empty queue, first is 0 and last is -1, so the loop is skipped
                            // and the request goes to slot 0.
                            val range = 0.until(requests.size)
                            val first = range.first
                            var index = range.last
                            // Walk the queued requests from the newest and insert after the first one that contains this one.
                            var inserted = false
                            if (first <= index) {
                                while (true) {
                                    val existing = (requests.content[index] as ViewRequest).currentBounds.invoke() as Rect2?
                                    if (existing != null) {
                                        // If the intersection equals currentBounds, the new bounds
                                        // lie inside the existing ones. For example, new
                                        // (10,10,20,20) inside existing (0,0,50,50) intersects to
                                        // (10,10,20,20), so the new request is placed right after
                                        // that entry.
                                        val intersection = currentBounds.intersect(existing)
                                        if (intersection == currentBounds) {
                                            requests.add(index + 1, request)
                                            inserted = true
                                            break
                                        }
                                        // If the intersection equals neither rectangle, the two
                                        // only partly overlap or do not meet. Every request from
                                        // this index to the end is then cancelled with one shared
                                        // cause, and the scan continues toward slot 0. If the
                                        // intersection equals existing only, the existing bounds
                                        // lie inside the new ones and nothing is cancelled.
                                        if (intersection != existing) {
                                            val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                            var last = requests.size - 1
                                            if (last >= index) {
                                                while (true) {
                                                    (requests.content[last] as ViewRequest).continuation.cancel(cause)
                                                    if (last == index) {
                                                        break
                                                    }
                                                    last--
                                                }
                                            }
                                        }
                                    }
                                    if (index == first) {
                                        break
                                    }
                                    index--
                                }
                            }
                            // No queued request contains the new bounds, so the request goes to
                            // the front of the list.
                            if (!inserted) {
                                requests.add(0, request)
                            }
                            // An animation is started only when the controller is not already
                            // animating; a running animation is left as it is.
                            if (!controller.isAnimating) {
                                controller.startAnimation(0L)
                            }
                        }
                        // Holds COROUTINE_SUSPENDED while the request is still pending. Any value
                        // already available is replaced by Unit.
                        outcome = continuation.getResult()
                        if (outcome !== suspended) {
                            outcome = unit
                        }
                    } else {
                        outcome = unit
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Body 3 starts a ProducerJob that runs the flow's ProduceLambda into a newly created
            // channel. emitAll then drains that producer into the ValueCollector, under the
            // receiver scope's context merged with the flow's context.
            3 -> {
                val unit = Unit
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        ComposerUtils.throwOnResume("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Preconditions.throwOnFailure(result)
                } else {
                    Preconditions.throwOnFailure(result)
                    val scope = arg0 as CoroutineScope
                    val collector = arg1 as ValueCollector
                    val flow = arg2 as ChannelFlowSource
                    val context = flow.context
                    val capacity = flow.capacity
                    // A flow capacity of -3 is passed to the channel as -2; any other value is
                    // passed unchanged, so 64 stays 64.
                    val channelCapacity = if (capacity == -3) -2 else capacity
                    val overflow = flow.overflow
                    val start = CoroutineStart.ATOMIC
                    val block = ProduceLambda(flow, null, 6)
                    val channel = ChannelFactory.create(channelCapacity, 4, overflow)
                    val newContext = ContextUtils.newCoroutineContext(scope.coroutineContext, context, true)
                    val dispatcher = DispatcherHolder.defaultDispatcher
                    // The default dispatcher is added only when the merged context is not that
                    // dispatcher itself and has no interceptor, so a dispatcher already present in
                    // the context is kept.
                    val producerContext =
                        if (newContext !== dispatcher && newContext.get(ContinuationKeys.interceptor) == null) newContext.plus(dispatcher) else newContext
                    val producer = ProducerJob(producerContext, channel)
                    // CoroutineStart.ATOMIC is the kotlinx start mode in which a coroutine cannot
                    // be cancelled before it begins running.
                    producer.start(start, producer, block)
                    started = true
                    val emitted = FlowEmitter.emitAll(collector, producer, true, this)
                    // A value that did not suspend is folded into Unit, so only a real
                    // suspension is passed upward.
                    if ((if (emitted !== suspended) unit else emitted) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Body 4 runs the ActionFunction on the OuterScope receiver while the controller's
            // inProgress value is true. It resets the value to false on normal completion and on
            // any failure, whether thrown during the first run or delivered in result on a resume.
            4 -> {
                val inProgress = (arg1 as MutableController).inProgress
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        ComposerUtils.throwOnResume("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        Preconditions.throwOnFailure(result)
                    } catch (e: Throwable) {
                        inProgress.value = false
                        throw e
                    }
                } else {
                    Preconditions.throwOnFailure(result)
                    val scope = arg0 as OuterScope
                    // Set before the block runs, so it stays true across any suspension of the
                    // block until the tail or a catch clause clears it.
                    inProgress.value = true
                    try {
                        val block = arg2 as ActionFunction
                        started = true
                        if (block.invoke(scope, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        inProgress.value = false
                        throw e
                    }
                }
                inProgress.value = false
                return Unit
            }
            // Body 5 wraps a body-4 instance in a MutateLambda together with the priority, the
            // controller's mutatorLock and its receiver, and runs that inside coroutineScope.
            5 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        ComposerUtils.throwOnResume("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Preconditions.throwOnFailure(result)
                } else {
                    Preconditions.throwOnFailure(result)
                    val controller = arg0 as MutableController
                    val lock = controller.mutatorLock
                    val receiver = controller.receiver
                    val priority = arg1 as Priority
                    // A null completion is enough for this template, because invoke on it starts a
                    // fresh copy made by create with a real completion.
                    val body = CoroutineLambda(controller, arg2 as ActionFunction, null, 4)
                    started = true
                    if (ScopeBuilders.coroutineScope(MutateLambda(priority, lock, body, receiver, null), this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Body 6 collects the source's interactions with a CollectingLambda that shares a new
            // list with the receiver scope and the InteractionListener. The first run returns
            // COROUTINE_SUSPENDED whatever collect returned. A later resume checks result and
            // returns Unit.
            6 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val resumed = started
                var outcome: Any? = null
                if (resumed) {
                    if (resumed) {
                        Preconditions.throwOnFailure(result)
                        outcome = Unit
                    } else {
                        ComposerUtils.throwOnResume("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    Preconditions.throwOnFailure(result)
                    val scope = arg1 as CoroutineScope
                    val list = ArrayList<Any?>()
                    val interactions = (arg0 as InteractionSource).interactions
                    val collector = CollectingLambda(list, scope, arg2 as InteractionListener, 1)
                    started = true
                    SharedEventFlow.collect(interactions, collector, this)
                    outcome = suspended
                }
                return outcome
            }
            // Body 7 follows body 0 step for step but emits an InteractionChange, then calls the
            // optional callback once the emit completes, either directly or on resume.
            7 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        ComposerUtils.throwOnResume("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Preconditions.throwOnFailure(result)
                } else {
                    Preconditions.throwOnFailure(result)
                    val source = arg0 as InteractionSource
                    val interaction = arg1 as InteractionChange
                    started = true
                    if (source.emit(interaction, this) === suspended) {
                        return suspended
                    }
                }
                val callback = arg2 as CompletionCallback?
                callback?.onComplete()
                return Unit
            }
            // Body 8 drains the EventChannel. For each element it clears
            // SnapshotApplyObserver.pending, checks under SnapshotManager.lock whether the global
            // snapshot has modified objects, and calls advanceGlobal if it has. When hasNext
            // answers false, it cancels the channel with no cause and returns Unit. Any failure
            // cancels the channel through cancelConsumed before it propagates.
            8 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val resumed = started
                val channel: ReceivableChannel
                lateinit var iterator: ReceiveIterator
                // Starts as result, so after a resume the awaited hasNext answer arrives here and
                // the loop begins with it.
                var hasNext: Any? = result
                if (resumed) {
                    if (!resumed) {
                        ComposerUtils.throwOnResume("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume, the iterator and channel come back from arg1 and arg0, where the
                    // earlier run stored them before suspending.
                    iterator = arg1 as ReceiveIterator
                    channel = arg0 as ReceivableChannel
                    try {
                        Preconditions.throwOnFailure(result)
                    } catch (e: Throwable) {
                        throw cancelConsumed(channel, e)
                    }
                } else {
                    Preconditions.throwOnFailure(result)
                    val source = arg2 as EventChannel
                    channel = source
                    try {
                        iterator = ReceiveIterator(source)
                        // Stored before hasNext can suspend, since local variables do not survive
                        // a return of COROUTINE_SUSPENDED.
                        arg0 = channel
                        arg1 = iterator
                        started = true
                        hasNext = iterator.hasNext(this)
                        if (hasNext === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        throw cancelConsumed(channel, e)
                    }
                }
                while (true) {
                    val hasPending: Boolean
                    try {
                        if (!(hasNext as Boolean)) {
                            break
                        }
                        // The element is cast to Unit and dropped; only its arrival matters.
                        iterator.next() as Unit
                        SnapshotApplyObserver.pending.set(false)
                        // The modified set is read while holding SnapshotManager.lock; a null or
                        // empty set gives false, and advanceGlobal is skipped.
                        hasPending = synchronized(SnapshotManager.lock) {
                            val modified = SnapshotManager.globalSnapshot.modified
                            modified != null && modified.isNotEmpty()
                        }
                    } catch (e: Throwable) {
                        throw cancelConsumed(channel, e)
                    }
                    if (hasPending) {
                        try {
                            SnapshotManager.advanceGlobal()
                        } catch (e: Throwable) {
                            throw cancelConsumed(channel, e)
                        }
                    }
                    // The same save-then-await step as the first run: arg0, arg1 and started are
                    // refreshed before hasNext, so a suspension here resumes at the top of the
                    // loop.
                    try {
                        arg0 = channel
                        arg1 = iterator
                        started = true
                        hasNext = iterator.hasNext(this)
                        if (hasNext === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        throw cancelConsumed(channel, e)
                    }
                }
                channel.cancel(null)
                return Unit
            }
            // Body 9 hands the receiver scope and the LoopInput to runLoop of the EventLoop. As in
            // body 6, the first run returns COROUTINE_SUSPENDED whatever runLoop returned, and a
            // resume returns Unit after checking result.
            9 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val resumed = started
                var outcome: Any? = null
                if (resumed) {
                    if (resumed) {
                        Preconditions.throwOnFailure(result)
                        outcome = Unit
                    } else {
                        ComposerUtils.throwOnResume("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    Preconditions.throwOnFailure(result)
                    val scope = arg0 as CoroutineScope
                    val loop = arg1 as EventLoop
                    val input = arg2 as LoopInput
                    started = true
                    loop.runLoop(scope, input, this)
                    outcome = suspended
                }
                return outcome
            }
            // Body 10 collects the EventStream with a ForwardingCollector bound to the InnerScope
            // receiver and the ScopeBridge.
            10 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        ComposerUtils.throwOnResume("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Preconditions.throwOnFailure(result)
                } else {
                    Preconditions.throwOnFailure(result)
                    val scope = arg0 as InnerScope
                    val stream = arg1 as EventStream
                    val bridge = arg2 as ScopeBridge
                    val collector = ForwardingCollector(scope, bridge, 0)
                    started = true
                    if (stream.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Body 11 stores the OuterScope receiver in the bridge before running the
            // ActionFunction, so outerScope is already set when the block starts on the bridge's
            // innerScope.
            11 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        ComposerUtils.throwOnResume("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Preconditions.throwOnFailure(result)
                } else {
                    Preconditions.throwOnFailure(result)
                    val scope = arg0 as OuterScope
                    val bridge = arg1 as ScopeBridge
                    bridge.outerScope = scope
                    val block = arg2 as ActionFunction
                    val inner = bridge.innerScope
                    started = true
                    if (block.invoke(inner, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Body 12 mirrors body 1: it wraps a SourceReader of the ObservedSource in a
            // SnapshotBlock and FlowSource, and collects it with a ScopedCollector bound to the
            // UpdateHandler and the receiver scope.
            12 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        ComposerUtils.throwOnResume("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Preconditions.throwOnFailure(result)
                } else {
                    Preconditions.throwOnFailure(result)
                    val scope = arg0 as CoroutineScope
                    val source = arg1 as ObservedSource
                    val reader = SourceReader(source, 1)
                    val block = SnapshotBlock(reader, null)
                    val flow = FlowSource(block, 20)
                    val collector = ScopedCollector(arg2 as UpdateHandler, scope, 4)
                    started = true
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                // Default body, reached for 13 or any value outside 0 to 12. It copies the
                // GestureLambda's target, callback and config into a new GestureLambda whose
                // completion is this instance, sets the event and packed position, and runs it
                // directly, passing its suspension upward.
                val unit = Unit
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        ComposerUtils.throwOnResume("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    Preconditions.throwOnFailure(result)
                } else {
                    Preconditions.throwOnFailure(result)
                    val lambda = arg0 as GestureLambda
                    val event = arg1 as InputEvent
                    val position = (arg2 as PositionHolder).packed
                    started = true
                    val next = GestureLambda(lambda.target, lambda.callback, lambda.config, this)
                    next.event = event
                    next.position = position
                    if (next.invokeSuspend(unit) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
        }
    }

    /** Cancels [channel] because its consumer failed with [cause] and returns [cause] for rethrowing. */
    private fun cancelConsumed(channel: ReceivableChannel, cause: Throwable): Throwable {
        // A failure that is already a CancellationException becomes the cancel cause itself; any
        // other failure is wrapped in a new CancellationException with the failure as its cause.
        // Either way the original throwable is returned, so callers rethrow it unchanged.
        val cancellation = cause as? CancellationException
            ?: CancellationException("Channel was consumed, consumer had failed").also { it.initCause(cause) }
        channel.cancel(cancellation)
        return cause
    }
}
