/*
 * Holds eight coroutine bodies in one SuspendLambda, picked by the variant byte: a text input
 * session bound to a view, focus-driven input sessions for a text field, scrolling the selection
 * end into view, opening a document on a background executor, loading text on the IO dispatcher,
 * running a Recomposer, a gesture loop, and feeding drag deltas into scrolling. invoke calls
 * create to copy the captured values into a fresh instance, then runs invokeSuspend on it. Each
 * body checks started to tell a first run from a resumption. Before suspending, a body saves in
 * first or second whatever it needs after the suspension point.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import android.content.Context
import android.net.Uri
import android.os.CancellationSignal
import android.view.View
import com.valsara.android.dev.R
import java.util.concurrent.RejectedExecutionException
import kotlin.KotlinNothingValueException as NothingValueException
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import unnamed.Rect2 as Rect

/**
 * Shorthand for the untyped one- and two-argument function types this file casts to and
 * implements.
 */
private typealias LambdaFunction1 = Function1<Any?, Any?>
private typealias LambdaFunction2 = Function2<Any?, Any?, Any?>

/**
 * Coroutine body shared by several launch sites. [variant] selects the body; the captured
 * values live in [first] to [fifth], and [first] and [second] also keep state across suspension.
 */
class ComposeLaunchLambda : SuspendLambda, LambdaFunction2 {
    // False on the first invokeSuspend call. Each body sets it just before its suspending call, so
    // the next call is handled as that call's resumption.
    @JvmField var started = false
    // Values 0 to 6 have their own bodies, and every other value runs the scroll body. create
    // builds the new instance with the same variant.
    @JvmField val variant: Byte
    // For variants 1 and 2 this is a captured value. Variants 0, 5, 6 and 7 receive the invoke
    // argument here. Variants 3, 4, 5 and 7 store state here that is needed after suspension.
    @JvmField var first: Any? = null
    // For variants 0 to 4 and 6 this is a captured value. Before suspending, variant 5 stores its
    // observer handle here and variant 7 stores its latest-delta ref.
    @JvmField var second: Any? = null
    // third, fourth and fifth are fixed at construction and never reassigned.
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?

    constructor(
        first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?,
        continuation: ActionDataType?, variant: Byte
    ) : super(2, continuation) {
        // The 2 given to SuspendLambda is the arity, matching invoke's receiver and continuation.
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    // Used by variants 0, 3, 4 and 6. For these, first starts as null and is later filled either
    // by create or by the body.
    constructor(
        second: Any?, third: Any?, fourth: Any?, fifth: Any?,
        continuation: ActionDataType?, variant: Byte
    ) : super(2, continuation) {
        this.variant = variant
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    // Used by variants 5 and 7. Both first and second start as null: create fills first, and the
    // body fills second before it suspends.
    constructor(
        third: Any?, fourth: Any?, fifth: Any?,
        continuation: ActionDataType?, variant: Byte
    ) : super(2, continuation) {
        this.variant = variant
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    // Each branch casts the argument to its variant's receiver type: CoroutineScope for 0 to 6 and
    // ScrollScope otherwise. It then runs a fresh instance.
    override fun invoke(value: Any?, continuation: Any?): Any? {
        val variant = this.variant
        val unit = Unit
        when (variant.toInt()) {
            0 -> {
                val scope = value as CoroutineScope?
                (create(continuation as ActionDataType?, scope) as ComposeLaunchLambda).invokeSuspend(unit)
                // Variant 0's body can only suspend or throw, so suspension is reported without
                // looking at its return value.
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }
            1 -> {
                val scope = value as CoroutineScope?
                return (create(continuation as ActionDataType?, scope) as ComposeLaunchLambda).invokeSuspend(unit)
            }
            2 -> {
                val scope = value as CoroutineScope?
                return (create(continuation as ActionDataType?, scope) as ComposeLaunchLambda).invokeSuspend(unit)
            }
            3 -> {
                val scope = value as CoroutineScope?
                return (create(continuation as ActionDataType?, scope) as ComposeLaunchLambda).invokeSuspend(unit)
            }
            4 -> {
                val scope = value as CoroutineScope?
                return (create(continuation as ActionDataType?, scope) as ComposeLaunchLambda).invokeSuspend(unit)
            }
            5 -> {
                val scope = value as CoroutineScope?
                return (create(continuation as ActionDataType?, scope) as ComposeLaunchLambda).invokeSuspend(unit)
            }
            6 -> {
                val scope = value as CoroutineScope?
                return (create(continuation as ActionDataType?, scope) as ComposeLaunchLambda).invokeSuspend(unit)
            }
            else -> {
                val scrollScope = value as ScrollScope?
                return (create(continuation as ActionDataType?, scrollScope) as ComposeLaunchLambda).invokeSuspend(unit)
            }
        }
    }

    // Builds a fresh instance, so each invocation has its own started flag and its own saved
    // state. Variants 0, 5, 6 and 7 keep the invoke argument in first. Variants 1 to 4 ignore the
    // argument.
    override fun create(continuation: ActionDataType?, value: Any?): ActionDataType {
        val variant = this.variant
        val fifth = this.fifth
        val fourth = this.fourth
        val third = this.third
        when (variant.toInt()) {
            0 -> {
                val lambda = ComposeLaunchLambda(
                    second as ViewHost?, third as LambdaFunction1?, fourth as InputSessionHolder?,
                    fifth as TextInputSessionOwner?, continuation, 0.toByte()
                )
                lambda.first = value
                return lambda
            }
            // Variants 1 and 2 carry all five values over from this instance, first included.
            1 -> return ComposeLaunchLambda(
                first as TextFieldState?, second as MutableStateRef?, third as TextInputService?,
                fourth as EditProcessorState?, fifth as ImeActionHandler?, continuation, 1.toByte()
            )
            2 -> return ComposeLaunchLambda(
                first as BringIntoViewRequester?, second as TextFieldValue?, third as TextFieldState?,
                fourth as TextLayoutResultProxy?, fifth as OffsetMapping?, continuation, 2.toByte()
            )
            // Variants 3 and 4 start with first null. Their bodies later put their result target
            // there, so it survives suspension.
            3 -> return ComposeLaunchLambda(
                second as Ref.ObjectRef<Any?>?, third as Context?, fourth as Uri?, fifth as Uri?, continuation, 3.toByte()
            )
            4 -> return ComposeLaunchLambda(
                second as TextSource?, third as String?, fourth as Context?, fifth as MutableStateRef?,
                continuation, 4.toByte()
            )
            5 -> {
                val lambda = ComposeLaunchLambda(
                    third as Recomposer?, fourth as RecomposeBlock?, fifth as FrameClock?, continuation, 5.toByte()
                )
                lambda.first = value
                return lambda
            }
            6 -> {
                val lambda = ComposeLaunchLambda(
                    second as PointerInputScope?, third as GestureCallbacks?, fourth as GestureConfig?,
                    fifth as PressGestureScope?, continuation, 6.toByte()
                )
                lambda.first = value
                return lambda
            }
            else -> {
                val lambda = ComposeLaunchLambda(
                    third as ScrollDeltaDispatcher?, fourth as PermissionData?, fifth as Ref.ObjectRef<Any?>?,
                    continuation, 7.toByte()
                )
                lambda.first = value
                return lambda
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        when (variant.toInt()) {
            // Opens a text input session on the host view and keeps it in the session holder while
            // the input method runs.
            0 -> {
                val sessionHolder = fourth as InputSessionHolder
                val host = second as ViewHost
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val started = this.started
                // On resumption the result always becomes a failure: a success is replaced by
                // NothingValueException. So the holder is cleared and an error is rethrown either
                // way.
                val failure: Throwable = if (started) {
                    if (!started) {
                        Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultUtils.throwOnFailure(result)
                        throw NothingValueException()
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scope = first as CoroutineScope?
                    val view: View = host.view
                    // The same wrapper is handed to the session and, when enabled, to the monitor
                    // coroutine.
                    val inputMethodManager = PairHolder(view, 0.toByte())
                    val session = AndroidTextInputSession(
                        host.view, InputCommandAdapter(fifth as TextInputSessionOwner?), inputMethodManager
                    )
                    // The monitor is launched as a child of the receiver scope, and only when
                    // SessionFlags.launchMonitor is set.
                    if (SessionFlags.launchMonitor) {
                        Builders.launchScope(
                            scope, null, SessionMonitorLambda(sessionHolder, inputMethodManager, null, 0.toByte()), 3
                        )
                    }
                    // The optional callback sees the session before the session is stored in the
                    // holder and before the input method starts.
                    val onSession = third as LambdaFunction1?
                    if (onSession != null) {
                        onSession.invoke(session)
                    }
                    sessionHolder.currentSession = session
                    try {
                        this.started = true
                        // startInputMethod gets this lambda as its continuation. If it throws
                        // immediately, the error falls through to the cleanup below.
                        host.startInputMethod(session, this)
                        return suspended
                    } catch (e: Throwable) {
                        e
                    }
                }
                // Runs for every ending, cancellation included, so the holder never keeps a
                // session after this body ends.
                sessionHolder.currentSession = null
                throw failure
            }
            // Collects a snapshot flow built from the text state ref. A label-1 ScopeLauncher
            // receives each emitted Boolean and starts or ends the input session.
            1 -> {
                val state = first as TextFieldState
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val started = this.started
                // The input session is always ended once collection stops, normally or not.
                val failure: Throwable? = run body@{
                    if (started) {
                        if (!started) {
                            Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        try {
                            ResultUtils.throwOnFailure(result)
                            // A successful resumption means collection completed without an error.
                            return@body null
                        } catch (e: Throwable) {
                            return@body e
                        }
                    } else {
                        ResultUtils.throwOnFailure(result)
                        try {
                            val text = second as MutableStateRef?
                            val reader = StateReader(text, 4.toByte())
                            val snapshots = SnapshotFlow(reader, null)
                            val flow = FlowWrapper(snapshots, 20.toByte())
                            val collector = ScopeLauncher(
                                state, third as TextInputService?, fourth as EditProcessorState?,
                                fifth as ImeActionHandler?, 1.toByte()
                            )
                            this.started = true
                            // The collection runs with this lambda as its continuation, so a later
                            // resume enters the started branch.
                            if (flow.collect(collector, this) === suspended) {
                                return suspended
                            }
                            return@body null
                        } catch (e: Throwable) {
                            return@body e
                        }
                    }
                }
                TextFieldHelpers.endInputSession(state)
                if (failure != null) {
                    throw failure
                }
                return Unit
            }
            // Asks the requester to bring the selection's far end into view. That offset goes
            // through the offset mapping first.
            2 -> {
                val unit = Unit
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val requester = first as BringIntoViewRequester
                    val value = second as TextFieldValue
                    val textDelegate = (third as TextFieldState).textDelegate
                    val layoutResult = (fourth as TextLayoutResultProxy).layoutResult
                    val offsetMapping = fifth as OffsetMapping
                    this.started = true
                    var offset = offsetMapping.originalToTransformed(TextRangeUtils.max(value.selection))
                    val rect: Rect
                    // Example: text of length 5 with the selection ending at 5 gives offset 5,
                    // which is past the last character, so the box of character 4 is used. Empty
                    // text at offset 0 gets a rectangle 1 wide, with its height taken from the
                    // default text size.
                    if (offset < layoutResult.layoutInput.text.text.length) {
                        rect = layoutResult.boundingBoxAt(offset)
                    } else if (offset != 0) {
                        offset--
                        rect = layoutResult.boundingBoxAt(offset)
                    } else {
                        val size = TextDelegateUtils.computeSizeForDefaultText(
                            textDelegate.style, textDelegate.density, textDelegate.fontFamilyResolver
                        )
                        // The low 32 bits of the packed size, read as an integer and turned into a
                        // float, become the rectangle's bottom edge.
                        rect = Rect(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                    }
                    val outcome = requester.bringIntoView(rect, this)
                    // A non-suspended outcome is mapped to Unit. Only COROUTINE_SUSPENDED makes
                    // the body suspend.
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Opens a document from source to target on DocumentOpener's executor and writes the
            // result into the captured ref.
            3 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val started = this.started
                val outcome: Any?
                val ref: Ref.ObjectRef<Any?>
                if (started) {
                    if (!started) {
                        Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ref = first as Ref.ObjectRef<Any?>
                    ResultUtils.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    ref = second as Ref.ObjectRef<Any?>
                    val context = third as Context?
                    val source = fourth as Uri?
                    val target = fifth as Uri?
                    this.first = ref
                    this.started = true
                    // The background task resumes this cancellable continuation, which is built
                    // over the intercepted lambda.
                    val continuation = CancellableContinuationImpl(1, IntrinsicsUtils.intercepted(this))
                    continuation.initCancellability()
                    val signal = CancellationSignal()
                    // On cancellation, the registered handler is built around the same
                    // CancellationSignal that is passed to the task.
                    continuation.invokeOnCancellation(CancelSignalHandler(signal, 1.toByte()))
                    // The task resumes the continuation from the background executor.
                    try {
                        DocumentOpener.executor.execute(DocumentOpenTask(source, target, continuation, context, signal))
                    } catch (e: RejectedExecutionException) {
                        val error = UserVisibleException(R.string.error_busy)
                        continuation.resumeWith(ExceptionWrapper(error))
                    }
                    outcome = continuation.awaitResult()
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // Reached either when the result was available without suspending or on
                // resumption. In both cases the result ends up in the ref.
                ref.element = outcome
                return Unit
            }
            // Loads text from the source on IoDispatcher through withContext, then writes the
            // resulting String into the target state.
            4 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val started = this.started
                val outcome: Any?
                val target: MutableStateRef
                if (started) {
                    if (!started) {
                        Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    target = first as MutableStateRef
                    ResultUtils.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    target = fifth as MutableStateRef
                    val dispatcher = IoDispatcher.INSTANCE
                    val load = LoadTextLambda(second as TextSource?, third as String?, fourth as Context?, null)
                    // The target is kept in first so the resumed call can write into it.
                    this.first = target
                    this.started = true
                    outcome = Builders.withContext(dispatcher, load, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // A null result is written as a null String.
                target.setValue(outcome as String?)
                return Unit
            }
            // Runs the recomposer in four steps: claim it for this job, register a snapshot apply
            // observer and the recomposer's info, invalidate every known scope, then run the
            // recompose loop. The code after the body undoes each step, whether the loop ends
            // normally or with an error.
            5 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val started = this.started
                lateinit var job: ConfigFile
                lateinit var observerHandle: ObserverHandle
                val failure: Throwable? = run body@{
                    if (!started) {
                        ResultUtils.throwOnFailure(result)
                        job = JobUtils.jobOf((first as CoroutineScope).coroutineContext)
                        val recomposer = third as Recomposer
                        // Under stateLock the claim fails in three cases: with the close cause if
                        // one is set, when the state is ShuttingDown or earlier, or when another
                        // job already runs the recomposer.
                        synchronized(recomposer.stateLock) {
                            val cause = recomposer.closeCause
                            if (cause != null) {
                                throw cause
                            }
                            if ((recomposer.stateFlow.getValue() as RecomposerState).compareTo(RecomposerState.ShuttingDown) <= 0) {
                                throw IllegalStateException("Recomposer shut down")
                            }
                            if (recomposer.runnerJob != null) {
                                throw IllegalStateException("Recomposer already running")
                            }
                            // The cleanup clears runnerJob only if it still holds this job.
                            recomposer.runnerJob = job
                            // deriveStateLocked must return null here; a non-null value is
                            // reported through ComposeRuntime.error.
                            if (recomposer.deriveStateLocked() != null) {
                                ComposeRuntime.error("called outside of runRecomposeAndApplyChanges")
                            }
                        }
                        val observerRecomposer = third as Recomposer
                        val observer = ApplyObserverLambda(observerRecomposer, 14.toByte())
                        // Advances the global snapshot and then appends the observer under
                        // GlobalSnapshots.lock. The handle kept for the observer is disposed
                        // during cleanup.
                        GlobalSnapshots.advanceGlobalSnapshot(GlobalSnapshots.emptyLambda)
                        synchronized(GlobalSnapshots.lock) {
                            GlobalSnapshots.applyObservers = CollectionsUtils.plus(GlobalSnapshots.applyObservers, observer)
                        }
                        observerHandle = ObserverHandle(observer)
                        // Adds this recomposer's info to the global running set without locking.
                        val info = (third as Recomposer).recomposerInfo
                        var running: MutableStateFlowImpl
                        var current: MapKeySet
                        var updated: MapKeySet
                        do {
                            running = Recomposer.runningRecomposers
                            current = running.getValue() as MapKeySet
                            val end = ChainEnd.INSTANCE
                            val map = current.map
                            // If the info is already present, the set stays as it is. In an empty
                            // set, the info goes in with end links on both sides and becomes both
                            // source and marker. Otherwise the current marker's next link is
                            // pointed at the info, the info links back to that marker, and the
                            // info becomes the new marker.
                            if (map.containsKey(info)) {
                                updated = current
                            } else if (current.isEmpty()) {
                                val newMap = map.put(info, Links(end, end))
                                updated = MapKeySet(info, info, newMap)
                            } else {
                                val last = current.marker
                                val links = map.get(last) as Links
                                val newMap = map.put(last, Links(links.previous, info)).put(info, Links(last, end))
                                updated = MapKeySet(current.source, info, newMap)
                            }
                        } while (current !== updated && !running.compareAndSet(current, updated))
                        val outcome = try {
                            val knownRecomposer = third as Recomposer
                            // The composition list is read under stateLock, but the scopes are
                            // invalidated outside that lock.
                            val compositions = synchronized(knownRecomposer.stateLock) {
                                knownRecomposer.knownCompositions()
                            }
                            val size = compositions.size
                            for (index in 0 until size) {
                                // Each RecomposeScopeImpl in each known composition's slots that
                                // still has an owner is invalidated, with null as the instance.
                                for (slot in (compositions.get(index) as CompositionImpl).slotTable.slots) {
                                    val scope = if (slot is RecomposeScopeImpl) slot else null
                                    if (scope != null) {
                                        val owner = scope.owner
                                        if (owner != null) {
                                            owner.invalidate(scope, null)
                                        }
                                    }
                                }
                            }
                            val loop = RecomposeLoopLambda(fourth as RecomposeBlock?, fifth as FrameClock?, null, 9.toByte())
                            // job and the observer handle are saved in first and second because
                            // the cleanup after a resumption needs them.
                            this.first = job
                            this.second = observerHandle
                            this.started = true
                            // A thrown error becomes the failure and goes straight to cleanup. A
                            // suspended result is returned below.
                            ScopeBuilders.coroutineScope(loop, this)
                        } catch (e: Throwable) {
                            return@body e
                        }
                        if (outcome === suspended) {
                            return suspended
                        }
                        return@body null
                    } else {
                        if (!started) {
                            Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        observerHandle = second as ObserverHandle
                        job = first as ConfigFile
                        try {
                            ResultUtils.throwOnFailure(result)
                            return@body null
                        } catch (e: Throwable) {
                            return@body e
                        }
                    }
                }
                // Cleanup runs in this order: dispose the observer; under stateLock, release
                // runnerJob if it is still this job; remove the info from the running set; then
                // rethrow any failure.
                observerHandle.dispose()
                val recomposer = third as Recomposer
                synchronized(recomposer.stateLock) {
                    if (recomposer.runnerJob === job) {
                        recomposer.runnerJob = null
                    }
                    if (recomposer.deriveStateLocked() != null) {
                        ComposeRuntime.error("called outside of runRecomposeAndApplyChanges")
                    }
                }
                RecomposerRegistry.removeRunning((third as Recomposer).recomposerInfo)
                if (failure != null) {
                    throw failure
                }
                return Unit
            }
            // Runs the gesture lambda through TextFieldHelpers.forEachGesture on the pointer input
            // scope, passing it the receiver scope and the three captured gesture values.
            6 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val started = this.started
                if (started) {
                    if (!started) {
                        Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scope = first as CoroutineScope?
                    val pointerScope = second as PointerInputScope?
                    val gesture = GestureLambda(
                        scope, third as GestureCallbacks?, fourth as GestureConfig?, fifth as PressGestureScope?, null
                    )
                    this.started = true
                    if (TextFieldHelpers.forEachGesture(pointerScope, gesture, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                // Scrolls by drag deltas. The first delta comes from latest, and later ones are
                // received from the dispatcher's channel. The body ends once a delta marked final
                // has been applied.
                val scrollLogic = fourth as PermissionData
                val latest = fifth as Ref.ObjectRef<Any?>
                val dispatcher = third as ScrollDeltaDispatcher
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val started = this.started
                var outcome: Any?
                var target: Ref.ObjectRef<Any?>
                val scrollScope: ScrollScope
                if (started) {
                    if (!started) {
                        Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    target = second as Ref.ObjectRef<Any?>
                    scrollScope = first as ScrollScope
                    ResultUtils.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    scrollScope = first as ScrollScope
                    // Only the axis picked by scrollLogic is used. The amount scrollBy reports is
                    // handed back to the scrolling logic's applyOffset.
                    val delta = scrollLogic.toFloat(scrollLogic.singleAxis((latest.element as DragDelta).delta))
                    val logic = dispatcher.scrollingLogic
                    logic.applyOffset(logic.singleAxis(scrollScope.scrollBy(1, logic.reverseIfNeeded(logic.toOffset(delta)))))
                    // A final delta ends the body right after it is scrolled, without waiting on
                    // the channel.
                    if ((latest.element as DragDelta).isFinal) {
                        return Unit
                    }
                    val channel = dispatcher.channel
                    // scrollScope and latest go into first and second because the resumed call
                    // reads them from there.
                    this.first = scrollScope
                    this.second = latest
                    this.started = true
                    outcome = ScopeBuilders.coroutineScope(ChannelReceiveLambda(channel, null, 16.toByte()), this)
                    if (outcome === suspended) {
                        return suspended
                    }
                    target = latest
                }
                // Feeds each received delta to the velocity trackers, merges any queued one and scrolls by it.
                while (true) {
                    // target is the same ref as latest, so the received delta replaces
                    // latest.element.
                    target.element = outcome
                    val event = latest.element as DragDelta
                    val trackers = dispatcher.velocityTrackers
                    val time = event.timeMillis
                    // The packed offset holds the x float in its high 32 bits and the y float in
                    // its low 32 bits. Each axis goes to its own tracker, stamped with the event
                    // time.
                    val offset = event.delta
                    (trackers.first as AxisVelocityTracker).addDataPoint(Float.fromBits((offset shr 32).toInt()), time)
                    (trackers.second as AxisVelocityTracker).addDataPoint(Float.fromBits((offset and 0xffffffffL).toInt()), time)
                    // If another delta is already queued, its points are recorded and it is merged
                    // into latest, so a single scroll covers both. When pollNext returns null,
                    // nothing is merged and the loop does not wait.
                    val next = ScrollDeltaDispatcher.pollNext(dispatcher.channel)
                    if (next != null) {
                        val nextTrackers = dispatcher.velocityTrackers
                        val nextTime = next.timeMillis
                        val nextOffset = next.delta
                        (nextTrackers.first as AxisVelocityTracker).addDataPoint(Float.fromBits((nextOffset shr 32).toInt()), nextTime)
                        (nextTrackers.second as AxisVelocityTracker).addDataPoint(Float.fromBits((nextOffset and 0xffffffffL).toInt()), nextTime)
                        latest.element = (latest.element as DragDelta).merge(next)
                    }
                    val pending = scrollLogic.toFloat(scrollLogic.singleAxis((latest.element as DragDelta).delta))
                    val logic = dispatcher.scrollingLogic
                    logic.applyOffset(logic.singleAxis(scrollScope.scrollBy(1, logic.reverseIfNeeded(logic.toOffset(pending)))))
                    if ((latest.element as DragDelta).isFinal) {
                        return Unit
                    }
                    val channel = dispatcher.channel
                    this.first = scrollScope
                    this.second = latest
                    this.started = true
                    outcome = ScopeBuilders.coroutineScope(ChannelReceiveLambda(channel, null, 16.toByte()), this)
                    if (outcome === suspended) {
                        // A suspended receive leaves the loop and COROUTINE_SUSPENDED is returned.
                        // The next delta comes back in through the started branch.
                        break
                    }
                    target = latest
                }
                return suspended
            }
        }
    }
}
