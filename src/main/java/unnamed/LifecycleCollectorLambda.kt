/*
 * Turns a subscription count into SharingCommand emissions on a SharingController, as a
 * three-argument suspend lambda. invoke copies the controller and count into a fresh instance and
 * runs invokeSuspend, which uses state to record each suspension point. A positive count emits
 * START and ends. A count of zero or less waits 0, emits STOP, waits Long.MAX_VALUE and finally
 * emits STOP_AND_RESET_REPLAY_CACHE.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlinx.coroutines.flow.SharingCommand

class LifecycleCollectorLambda(@JvmField val started: SharingStartedWhileSubscribed, completion: Continuation?) : SuspendLambda(3, completion),
                   ComposableFunction3 {
    override fun invoke(command: Any?, subscriptions: Any?, completion: Any?): Any? {
        val controller = command as SharingController?
        val count = (subscriptions as Number).toInt()
        val result = LifecycleCollectorLambda(started, completion as Continuation?)

        result.collector = controller
        result.value = count

        return result.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // Example for a count of 0: state becomes 2 before the zero delay, 3 before emitting STOP,
        // 4 before the long delay and 5 before the reset emission. A resume at state 3 therefore
        // continues with the long delay, and a resume at 1 or 5 simply returns Unit.
        val resumedAt = state.toInt()
        val variable5: SharingController?

        when (resumedAt) {
            0 -> {
                AppHelpers.throwOnFailure(result)
                variable5 = collector

                // Any count above zero only starts sharing, and the stop sequence below is not
                // reached in that call.
                if (value > 0) {
                    state = 1

                    return if (variable5!!.emit(
                            SharingCommand.START, this
                        ) === CoroutineSingletons.COROUTINE_SUSPENDED
                    ) {
                        CoroutineSingletons.COROUTINE_SUSPENDED
                    } else {
                        Unit
                    }
                }

                // collector is written back before each suspension so the resumed branch can
                // reload the controller, which must be non-null at every emit.
                collector = variable5
                state = 2

                if (OpHelpers.delay(0L, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
            }

            1 -> {
                AppHelpers.throwOnFailure(result)

                return Unit
            }

            2 -> {
                variable5 = collector
                AppHelpers.throwOnFailure(result)
            }

            3 -> {
                variable5 = collector
                AppHelpers.throwOnFailure(result)
            }

            4 -> {
                variable5 = collector
                AppHelpers.throwOnFailure(result)
            }

            5 -> {
                AppHelpers.throwOnFailure(result)

                return Unit
            }

            else -> {
                Assertions.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // continue with the steps that follow the one that was resumed
        if (resumedAt <= 2) {
            collector = variable5
            state = 3

            if (variable5!!.emit(SharingCommand.STOP, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }
        }

        if (resumedAt <= 3) {
            collector = variable5
            state = 4

            if (OpHelpers.delay(Long.MAX_VALUE, this) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }
        }

        // collector is cleared before the last emission because no later step reads it.
        collector = null
        state = 5

        return if (variable5!!.emit(
                SharingCommand.STOP_AND_RESET_REPLAY_CACHE, this
            ) === CoroutineSingletons.COROUTINE_SUSPENDED
        ) {
            CoroutineSingletons.COROUTINE_SUSPENDED
        } else {
            Unit
        }
    }

    @JvmField var collector: SharingController? = null

    @JvmField var value = 0

    @JvmField var state = 0.toByte()
}
