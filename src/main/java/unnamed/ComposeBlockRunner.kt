/*
 * Wraps one call to TapGestures.detectTapAndPress as a restricted suspend lambda whose receiver is
 * an AwaitPointerEventScope. invoke uses create to copy the captured scope, config, callback and
 * handler into a fresh runner that stores the receiver in value, then starts that runner. The
 * first invokeSuspend makes the detection call with the runner as its continuation. A later call
 * is the resumption: it only rethrows a failed result and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlinx.coroutines.CoroutineScope

/** Runs the tap-and-press detection inside a pointer event scope. */
class ComposeBlockRunner(
    @JvmField val scope: CoroutineScope,
    @JvmField val config: PressGestureScope,
    @JvmField val callback: LambdaFunction3,
    @JvmField val handler: DensityProvider,
    continuation: ActionDataType?,
) : RestrictedSuspendLambda(continuation), LambdaFunction2 {
    /**
     * Set just before the detection call, so the next invokeSuspend is handled as the resumption
     * of that call.
     */
    @JvmField var resumed = false
    @JvmField var value: Any? = null

    override fun invoke(value: Any?, continuation: Any?): Any? {
        val pointerScope = value as AwaitPointerEventScope?
        return (create(continuation as ActionDataType?, pointerScope) as ComposeBlockRunner).invokeSuspend(Unit)
    }

    override fun create(continuation: ActionDataType?, value: Any?): ActionDataType {
        val callback = this.callback
        val handler = this.handler
        val runner = ComposeBlockRunner(scope, config, callback, handler, continuation)
        runner.value = value
        return runner
    }

    override fun invokeSuspend(result: Any?): Any? {
        val resumed = this.resumed
        if (resumed) {
            if (!resumed) {
                Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)
            val pointerScope = this.value as AwaitPointerEventScope?
            this.resumed = true
            val outcome = TapGestures.detectTapAndPress(pointerScope, scope, config, callback, handler, this)
            val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
            // COROUTINE_SUSPENDED is passed up unchanged so the caller waits. Any other outcome
            // means detection finished without suspending.
            if (outcome === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
