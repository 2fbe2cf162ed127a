/*
 * Starts pointer-input handling for a SelectionDragObserver inside a GestureScope, with mode
 * choosing the handler. Mode 0 runs SelectionGestureLambda through CommonFunctions.runScoped, and
 * mode 1 passes PointerEventLambda to PointerGestures.handleGestures. Any other mode builds a set
 * of callbacks around the observer and passes them to handleGestures inside DragDetectionLambda.
 * Each run starts its handler once, may suspend while the handler runs, and finishes with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// Runs one of three pointer-input handlers for the selection observer, chosen by mode.
class TextSelectionLambda(
    val scope: GestureScope,
    val observer: SelectionDragObserver,
    continuation: Continuation<Any?>?,
    val mode: Byte,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, continuation), (Any?, Any?) -> Any? {
    /**
     * Set just before the handler starts. A later resume then only rethrows a failed result and
     * returns Unit, rather than starting the handler a second time.
     */
    var started: Boolean = false

    /**
     * All three branches do the same thing: they make a fresh instance through create and start
     * it, so this instance keeps started false. p2 must be a Continuation.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? =
        when (mode.toInt()) {
            0 -> (create(p1, p2 as Continuation<*>) as TextSelectionLambda).invokeSuspend(Result.success(Unit))
            1 -> (create(p1, p2 as Continuation<*>) as TextSelectionLambda).invokeSuspend(Result.success(Unit))
            else -> (create(p1, p2 as Continuation<*>) as TextSelectionLambda).invokeSuspend(Result.success(Unit))
        }

    /**
     * Copies scope and observer into a new instance whose mode is 0, 1, or 2 for any other value.
     */
    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> =
        when (mode.toInt()) {
            0 -> TextSelectionLambda(scope, observer, completion as Continuation<Any?>, 0)
            1 -> TextSelectionLambda(scope, observer, completion as Continuation<Any?>, 1)
            else -> TextSelectionLambda(scope, observer, completion as Continuation<Any?>, 2)
        }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (mode.toInt()) {
            0 -> {
                if (started) {
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    started = true
                    // This object is the continuation, so when the scoped block completes it
                    // resumes here with started already true.
                    val outcome = CommonFunctions.runScoped(SelectionGestureLambda(scope, observer, null), this)
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            1 -> {
                if (started) {
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    started = true
                    // Follows the same pattern as mode 0, with the observer handed to
                    // PointerEventLambda.
                    val outcome = PointerGestures.handleGestures(scope, PointerEventLambda(observer, null), this)
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }

            else -> {
                if (started) {
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    started = true
                    // Each callback wraps the observer with its own integer argument. The offset
                    // callback and the first event callback are wrapped again before use; the
                    // state callback and the second event callback go to DragDetectionLambda
                    // directly.
                    val offsetCallback = ObserverOffsetLambda(observer, 0)
                    val firstEventCallback = ObserverEventLambda(observer, 0)
                    val secondEventCallback = ObserverEventLambda(observer, 1)
                    val stateCallback = ObserverStateLambda(observer, 12)
                    val wrappedOffsetCallback = WrappedCallbackLambda(offsetCallback, 3)
                    val forwardedEventCallback = ForwardingLambda(firstEventCallback, 9)
                    val constantCallback = ConstantLambda(18)
                    val outcome =
                        PointerGestures.handleGestures(
                            scope,
                            DragDetectionLambda(
                                constantCallback,
                                wrappedOffsetCallback,
                                stateCallback,
                                secondEventCallback,
                                forwardedEventCallback,
                                null,
                            ),
                            this,
                        )
                    // Any result other than COROUTINE_SUSPENDED means gesture handling has already
                    // returned, so the run completes at once.
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
        }
    }
}
