/*
 * Runs one of two suspendable lambdas, chosen by stateIndex. Variant 0 waits for a PendingTask to
 * finish and then passes the captured CoroutineScope to an ActionFunction. Variant 1 runs a
 * SessionAction between the session's optional before and after hooks. invoke builds a fresh
 * instance through create and drives it with invokeSuspend, and each suspension records in label
 * where invokeSuspend must resume. capturedData carries the scope across the join in variant 0 and
 * the pending failure across the after hook in variant 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlinx.coroutines.CoroutineScope

/**
 * subject and action hold the captured task or session and the work to run; stateIndex is fixed
 * per instance and selects the branch in create, invoke and invokeSuspend.
 */
class GuardedSuspendLambda(@JvmField val subject: Any?, @JvmField val action: Any?, obj: Continuation?, @JvmField val stateIndex: Byte) : SuspendLambda(2, obj),
                   ActionFunction {
    override fun create(completion: Continuation?, value: Any?): Continuation {
        return when (stateIndex.toInt()) {
            0 -> {
                // Only variant 0 keeps the invoke argument, storing it in capturedData so
                // invokeSuspend can hand it to the action; variant 1 ignores it.
                val rm = GuardedSuspendLambda(subject as PendingTask?, action as ActionFunction?, completion, 0)
                rm.capturedData = value
                rm
            }

            else -> GuardedSuspendLambda(subject as Session?, action as SessionAction?, completion, 1)
        }
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        val scope = value as CoroutineScope?
        val continuation = completion as Continuation?
        return when (stateIndex.toInt()) {
            0 -> (create(continuation, scope) as GuardedSuspendLambda).invokeSuspend(Unit)
            else -> (create(continuation, scope) as GuardedSuspendLambda).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit: Any = Unit
        val suspended: Any = CoroutineSingletons.COROUTINE_SUSPENDED
        when (stateIndex.toInt()) {
            0 -> {
                val variable4 =
                    when (label.toInt()) {
                        0 -> {
                            AppHelpers.throwOnFailure(result)
                            val variable5 = capturedData as CoroutineScope?

                            capturedData = variable5
                            label = 1

                            // label is set to 1 before joining, so a resume after suspension lands
                            // in the branch that reloads the scope from capturedData.
                            if ((subject as PendingTask).join(this) === suspended) {
                                return suspended
                            } else {
                                variable5
                            }
                        }

                        1 -> {
                            val variable5 = capturedData as CoroutineScope?
                            AppHelpers.throwOnFailure(result)
                            variable5
                        }

                        2 -> {
                            AppHelpers.throwOnFailure(result)
                            return unit
                        }

                        else -> {
                            Assertions.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }

                // Clearing capturedData before the action drops the reference to the scope, and
                // label 2 means the next resume only checks for failure and finishes.
                capturedData = null
                label = 2

                return if ((action as ActionFunction).invoke(
                        variable4, this
                    ) === suspended
                ) {
                    suspended
                } else {
                    unit
                }
            }

            else -> {
                val variable5 = subject as Session
                // completed and failure are rebuilt on each resume from the label. Label 1 resumes
                // after the before hook, 2 after the action, 3 after the success-path after hook
                // and 4 after the failure-path after hook.
                var completed = false
                var failure: Throwable? = null

                when (label.toInt()) {
                    0 -> {
                        AppHelpers.throwOnFailure(result)
                        try {
                            val before = variable5.beforeHook
                            if (before != null) {
                                label = 1

                                if (before.run(this) === suspended) {
                                    return suspended
                                }
                            }
                        } catch (e: Throwable) {
                            // A throwing before hook skips the action, but the after hook still
                            // runs before the error is rethrown.
                            failure = e
                        }
                    }

                    1 -> try {
                        AppHelpers.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }

                    2 -> try {
                        AppHelpers.throwOnFailure(result)
                        completed = true
                    } catch (e: Throwable) {
                        failure = e
                    }

                    3 -> {
                        AppHelpers.throwOnFailure(result)
                        return unit
                    }

                    4 -> {
                        val variable4 = capturedData as Throwable
                        // If the after hook itself failed, throwOnFailure throws that error here,
                        // so the stored failure is thrown only when the hook succeeded.
                        AppHelpers.throwOnFailure(result)
                        throw variable4
                    }

                    else -> {
                        Assertions.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                if (!completed && failure == null) {
                    try {
                        label = 2

                        if ((action as SessionAction).run(
                                variable5, this
                            ) === suspended
                        ) {
                            return suspended
                        }
                        completed = true
                    } catch (e: Throwable) {
                        failure = e
                    }
                }

                // Example: the action throws and an after hook is present. The failure is parked
                // in capturedData with label 4, and after the hook runs, either directly below or
                // through the label 4 branch on resume, that same failure is thrown.
                if (failure != null) {
                    val after = variable5.afterHook
                    if (after != null) {
                        capturedData = failure
                        label = 4

                        if (after.run(this) === suspended) {
                            return suspended
                        }
                    }

                    throw failure
                }

                val after = variable5.afterHook
                if (after != null) {
                    label = 3

                    if (after.run(this) === suspended) {
                        return suspended
                    }
                }

                return unit
            }
        }
    }

    @JvmField var label = 0.toByte()
    @JvmField var capturedData: Any? = null
}
