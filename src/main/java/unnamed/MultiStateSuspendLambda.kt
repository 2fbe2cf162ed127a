/*
 * Packs ten suspendable lambdas into one class, chosen by stateIndex. They run a scoped emitter
 * block, animate to a target value, capture a scroll image region, drain channel events into a
 * callback, react to sharing commands for a value flow, load values on the IO dispatcher into
 * states, run a gesture scope, and run a task owner's block before removing a listener. invoke
 * asks create for a fresh instance carrying the same captures and then calls invokeSuspend on it.
 * The invoked flag tells invokeSuspend whether the variant's suspending call has already started.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import android.graphics.Rect
import android.view.ScrollCaptureSession
import com.valsara.android.MainActivity
import java.util.function.Consumer
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingCommand

private typealias DocumentSource = Function1<Any?, Any?>

/**
 * The constructors fill the four capture slots differently, so which field holds which value
 * depends on the variant; stateIndex never changes after construction.
 */
class MultiStateSuspendLambda : SuspendLambda, ActionFunction {
    constructor(captured1: Any?, captured2: Any?, captured3: Any?, captured4: Any?, obj: Continuation?, stateIndex: Byte) : super(2, obj) {
        this.stateIndex = stateIndex
        capturedData = captured1
        capturedData2 = captured2
        this.captured1 = captured3
        this.captured2 = captured4
    }

    // Leaves capturedData empty so create or the running variant can store the invoke argument or
    // a saved value there.
    constructor(captured1: Any?, captured2: Any?, captured3: Any?, obj: Continuation?, stateIndex: Byte) : super(2, obj) {
        this.stateIndex = stateIndex
        capturedData2 = captured1
        this.captured1 = captured2
        this.captured2 = captured3
    }

    // Fills only captured1 and captured2; variants 3 and 5 use it and then put their invoke
    // argument into capturedData.
    constructor(captured1: Any?, captured2: Any?, obj: Continuation?, stateIndex: Byte) : super(2, obj) {
        this.stateIndex = stateIndex
        this.captured1 = captured1
        this.captured2 = captured2
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        val unit = Unit
        when (stateIndex.toInt()) {
            0 -> {
                val scope = value as EmitterScope?
                (create(completion as Continuation?, scope) as MultiStateSuspendLambda).invokeSuspend(unit)
                // Variant 0 discards the result of invokeSuspend and always reports
                // COROUTINE_SUSPENDED to the caller.
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }

            1 -> {
                val scope = value as CoroutineScope?
                return (create(completion as Continuation?, scope) as MultiStateSuspendLambda).invokeSuspend(unit)
            }

            2 -> {
                val scope = value as CoroutineScope?
                return (create(completion as Continuation?, scope) as MultiStateSuspendLambda).invokeSuspend(unit)
            }

            3 -> {
                val sink = value as DocumentSource?
                return (create(completion as Continuation?, sink) as MultiStateSuspendLambda).invokeSuspend(unit)
            }

            4 -> {
                val command = value as SharingCommand?
                return (create(completion as Continuation?, command) as MultiStateSuspendLambda).invokeSuspend(unit)
            }

            5 -> {
                val state = value as ProducedState?
                return (create(completion as Continuation?, state) as MultiStateSuspendLambda).invokeSuspend(unit)
            }

            6 -> {
                val scope = value as CoroutineScope?
                return (create(completion as Continuation?, scope) as MultiStateSuspendLambda).invokeSuspend(unit)
            }

            7 -> {
                val scope = value as CoroutineScope?
                return (create(completion as Continuation?, scope) as MultiStateSuspendLambda).invokeSuspend(unit)
            }

            8 -> {
                val scope = value as CoroutineScope?
                return (create(completion as Continuation?, scope) as MultiStateSuspendLambda).invokeSuspend(unit)
            }

            else -> {
                val scope = value as CoroutineScope?
                return (create(completion as Continuation?, scope) as MultiStateSuspendLambda).invokeSuspend(unit)
            }
        }
    }

    // Every branch copies this instance's captures into a new one with the given completion.
    // Variants 0, 3, 4, 5 and 8 also keep the invoke argument in capturedData, and the others drop
    // it. The else branch builds variant 9 for any unlisted index.
    override fun create(completion: Continuation?, value: Any?): Continuation = when (stateIndex.toInt()) {
        0 -> {
            val rm = MultiStateSuspendLambda(capturedData2 as DocumentSource?, captured1 as TransitionData?, captured2 as TransitionCallback?, completion, 0.toByte())
            rm.capturedData = value
            rm
        }

        1 -> MultiStateSuspendLambda(capturedData, capturedData2 as AnimatedTarget?, captured1 as MutableState?, captured2 as MutableState?, completion, 1.toByte())
        2 -> MultiStateSuspendLambda(capturedData as ScrollCaptureHelper?, capturedData2 as ScrollCaptureSession?, captured1 as Rect?, captured2 as Consumer<*>?, completion, 2.toByte())
        3 -> {
            val rm = MultiStateSuspendLambda(captured1 as Ref.ObjectRef<Any?>?, captured2 as EventSource?, completion, 3.toByte())
            rm.capturedData = value
            rm
        }

        4 -> {
            val rm = MultiStateSuspendLambda(capturedData2 as SourceFlow?, captured1 as ValueFlow?, captured2 as Float?, completion, 4.toByte())
            rm.capturedData = value
            rm
        }

        5 -> {
            val rm = MultiStateSuspendLambda(captured1 as MainActivity?, captured2 as ActivityParams?, completion, 5.toByte())
            rm.capturedData = value
            rm
        }

        6 -> MultiStateSuspendLambda(capturedData2 as MutableState?, captured1 as MainActivity?, captured2 as MutableState?, completion, 6.toByte())
        7 -> MultiStateSuspendLambda(capturedData2 as MainActivity?, captured1 as ActivityParams?, captured2 as MutableState?, completion, 7.toByte())
        8 -> {
            val rm = MultiStateSuspendLambda(capturedData2 as GestureTarget?, captured1 as ComposableFunction3?, captured2 as GestureOptions?, completion, 8.toByte())
            rm.capturedData = value
            rm
        }

        else -> MultiStateSuspendLambda(capturedData as Ref.ObjectRef<Any?>?, capturedData2 as TaskOwner?, captured1 as ListenerHost?, captured2 as Listener?, completion, 9.toByte())
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit = Unit

        when (stateIndex.toInt()) {
            0 -> {
                // The invoked flag separates the first run, which starts the suspending call, from
                // a resume, which only rethrows a failure carried in result.
                if (invoked) {
                    AppHelpers.throwOnFailure(result)
                } else {
                    AppHelpers.throwOnFailure(result)
                    val variable4 = capturedData as EmitterScope?
                    val variable7 = ScopedBlockLambda(variable4, capturedData2 as DocumentSource?, captured1 as TransitionData?, captured2 as TransitionCallback?, null, 0.toByte())
                    invoked = true
                    if (EntryMapper.runScoped(variable7, this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                }

                // the scoped block never completes normally
                Assertions.unreachable()
                return null
            }

            1 -> {
                val variable4 = capturedData
                val variable5 = capturedData2 as AnimatedTarget
                if (invoked) {
                    AppHelpers.throwOnFailure(result)
                } else {
                    AppHelpers.throwOnFailure(result)
                    // If the animation target already equals the requested value, nothing is
                    // animated and the callback in captured2 is not called.
                    if (StringUtils.areEqual(variable4, variable5.targetState.value)) return unit

                    // The transition spec is read from its state at the moment the animation
                    // starts.
                    val spec = (captured1 as MutableState).value as TransitionSpec?
                    invoked = true

                    if (AnimatedTarget.animateTo(variable5, variable4, spec, this) === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
                }

                // After the animation finishes, directly or on resume, the current value goes to
                // the callback held in captured2's state, if it holds one.
                val onValue = (captured2 as MutableState).value as DocumentSource?
                if (onValue != null) onValue.invoke(variable5.currentValue())

                return unit
            }

            2 -> {
                val result3: Any?
                if (invoked) {
                    AppHelpers.throwOnFailure(result)
                    result3 = result
                } else {
                    AppHelpers.throwOnFailure(result)
                    val capturedValue = capturedData as ScrollCaptureHelper
                    val callback = capturedData2 as ScrollCaptureSession
                    val rect = captured1 as Rect
                    // The session's Rect is copied field by field into IntBounds before being
                    // handed to captureImage; for example, left 0, top 10, right 100, bottom 50
                    // become IntBounds(0, 10, 100, 50).
                    val hint = IntBounds(rect.left, rect.top, rect.right, rect.bottom)

                    invoked = true
                    result3 = capturedValue.captureImage(callback, hint, this)
                    if (result3 === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                }
                val variable6 = result3 as IntBounds
                @Suppress("UNCHECKED_CAST") val variable4 = captured2 as Consumer<Any?>

                // The bounds returned by captureImage are turned back into an android Rect for the
                // consumer.
                variable4.accept(AnimationDefaults.toAndroidRect(variable6))
                return unit
            }

            3 -> {
                val which = captured1 as Ref.ObjectRef<Any?>
                val storage: DocumentSource?
                if (invoked) {
                    val captured = capturedData2 as Ref.ObjectRef<Any?>
                    storage = capturedData as DocumentSource?
                    AppHelpers.throwOnFailure(result)
                    // On resume the received event is stored in the same ObjectRef the loop reads,
                    // because capturedData2 was set to it before suspending.
                    captured.element = result as ChannelEvent?
                } else {
                    AppHelpers.throwOnFailure(result)
                    storage = capturedData as DocumentSource?
                }
                while (true) {
                    val current = which.element
                    // Closed and failed events end the loop. A value event is forwarded to the
                    // callback, and anything else, including null, is skipped before the next
                    // receive.
                    if (current is ClosedChannelEvent || current is FailedChannelEvent) break
                    (current as? ValueChannelEvent)?.let { storage!!.invoke(it) }
                    val suspending = (captured2 as EventSource).channel
                    val next: ChannelEvent?
                    if (suspending != null) {
                        // The callback and the ObjectRef are saved before receive so the resumed
                        // call can rebuild its locals; invoked stays true for every later round of
                        // the loop.
                        capturedData = storage
                        capturedData2 = which
                        invoked = true
                        val mid = suspending.receive(this)
                        if (mid === CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                        next = mid as ChannelEvent?
                    } else {
                        next = null
                    }
                    which.element = next
                }
                return unit
            }

            4 -> {
                val action = captured1 as ValueFlow
                if (invoked) {
                    AppHelpers.throwOnFailure(result)
                    return unit
                }
                AppHelpers.throwOnFailure(result)
                // The ordinal follows SharingCommand's declaration order: 0 is START, 1 is STOP
                // and 2 is STOP_AND_RESET_REPLAY_CACHE.
                val ordinal = (capturedData as SharingCommand).ordinal
                if (ordinal == 0) {
                    val suspendable = capturedData2 as SourceFlow
                    invoked = true

                    // START collects the source flow into the captured ValueFlow, and a resume
                    // after that collection just returns.
                    if (suspendable.collectInto(action, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                    return unit
                }
                if (ordinal == 1) {
                    return unit
                }
                if (ordinal == 2) {
                    // STOP_AND_RESET_REPLAY_CACHE writes the captured Float back through
                    // updateState. When that capture is the very object StringUtils.noValue, the
                    // reset is refused with the exception instead.
                    val sample = captured2 as Float?
                    if (sample === StringUtils.noValue) {
                        throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                    }
                    action.updateState(null, sample)
                    return unit
                }
                Assertions.noWhenBranch()
                return null
            }

            5 -> {
                var variable4 = capturedData as ProducedState?
                val collected: Any?
                if (invoked) {
                    variable4 = capturedData2 as ProducedState?
                    AppHelpers.throwOnFailure(result)
                    collected = result
                } else {
                    AppHelpers.throwOnFailure(result)
                    val resolver = ActivityTaskLambda(captured1 as MainActivity?, captured2 as ActivityParams?, null, 0.toByte())
                    // The ProducedState is moved from capturedData to capturedData2 before
                    // suspending, so the resumed call reads it from there.
                    capturedData = null
                    capturedData2 = variable4
                    invoked = true

                    // The loader runs on IoDispatcher and its result becomes the state's value; a
                    // failure rethrown from result leaves the value unchanged.
                    collected = CamMatrices.runWithContext(IoDispatcher.instance, resolver, this)
                    if (collected === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                }
                variable4!!.value = collected
                return unit
            }

            6 -> {
                val variable5 = capturedData2 as MutableState
                val variable4: MutableState
                val collected: Any?
                if (invoked) {
                    variable4 = capturedData as MutableState
                    AppHelpers.throwOnFailure(result)
                    collected = result
                } else {
                    AppHelpers.throwOnFailure(result)
                    // The Boolean in capturedData2 gates the load. False returns at once, while
                    // true loads an Int into captured2's state and then resets the gate to false,
                    // so each true value triggers one load.
                    if (!(variable5.value as Boolean)) return unit

                    variable4 = captured2 as MutableState
                    val resolver = ActivityQueryLambda(captured1 as MainActivity?, null, 1.toByte())
                    capturedData = variable4

                    invoked = true
                    collected = CamMatrices.runWithContext(IoDispatcher.instance, resolver, this)

                    if (collected === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                }
                variable4.value = collected as Int?
                variable5.value = false
                return unit
            }

            7 -> {
                val variable4: MutableState
                val suspended: Any?
                if (invoked) {
                    variable4 = capturedData as MutableState
                    AppHelpers.throwOnFailure(result)
                    suspended = result
                } else {
                    AppHelpers.throwOnFailure(result)
                    variable4 = captured2 as MutableState
                    val resolver = ActivityTaskLambda(capturedData2 as MainActivity?, captured1 as ActivityParams?, null, 1.toByte())

                    // The target state is saved in capturedData so a resumed call can assign the
                    // loaded VolumeType to it.
                    capturedData = variable4
                    invoked = true
                    suspended = CamMatrices.runWithContext(IoDispatcher.instance, resolver, this)

                    if (suspended === CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED
                    }
                }

                variable4.value = suspended as VolumeType?
                return unit
            }

            8 -> {
                val variable5 = capturedData2 as GestureTarget
                if (invoked) {
                    AppHelpers.throwOnFailure(result)
                    return unit
                }
                AppHelpers.throwOnFailure(result)
                val variable4 = capturedData as CoroutineScope?
                val element8 = GestureTargetWrapper(variable5)
                val variable6 = GestureHandlerLambda(variable4, element8, captured1 as ComposableFunction3?, captured2 as GestureOptions?, null)

                invoked = true

                return if (ComposeRuntime.runGestureScope(
                        variable5, variable6, this
                    ) === CoroutineSingletons.COROUTINE_SUSPENDED
                ) {
                    CoroutineSingletons.COROUTINE_SUSPENDED
                } else {
                    unit
                }
            }

            else -> {
                val scope = captured2 as Listener
                val parent = captured1 as ListenerHost
                val context = capturedData2 as TaskOwner
                // Every exit of this variant removes the captured listener from the host's
                // listeners: a normal return, or a failure thrown on the first run or on resume.
                if (invoked) {
                    try {
                        AppHelpers.throwOnFailure(result)
                    } catch (e: Throwable) {
                        parent.listeners().remove(scope)
                        throw e
                    }
                } else {
                    AppHelpers.throwOnFailure(result)
                    // A TaskHandle in the ObjectRef, if present, gets its entry derived from the
                    // owner's source before the block runs.
                    val variable4 = (capturedData as Ref.ObjectRef<Any?>).element as TaskHandle?
                    if (variable4 != null) {
                        variable4.entry = EntryMapper.toEntry(context.source)
                    }

                    try {
                        invoked = true
                        val primitive = TaskOwnerLambda(context, null)
                        // this.context is the coroutine's own context, not the TaskOwner in the
                        // local of the same name; its element is passed into the block run on the
                        // owner's dispatcher.
                        val element = ContextHelpers.elementOf(this.context)

                        val single = CamMatrices.runWithContext(context.dispatcher, ScopedBlockLambda(context, primitive, element, null, 5.toByte()), this)
                        if (single === CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        parent.listeners().remove(scope)
                        throw e
                    }
                }

                parent.listeners().remove(scope)
                return unit
            }
        }
    }

    // capturedData and capturedData2 are mutable because variants reuse them to carry values
    // across a suspension; captured1 and captured2 stay fixed.
    @JvmField var capturedData: Any? = null
    @JvmField var capturedData2: Any? = null
    @JvmField val captured1: Any?
    @JvmField val captured2: Any?
    @JvmField val stateIndex: Byte
    // One flag is enough because each variant has a single suspension point. Variant 3 reaches
    // that point once per loop round and keeps the flag set.
    @JvmField var invoked = false
}
