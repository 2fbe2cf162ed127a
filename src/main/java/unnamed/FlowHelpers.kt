/*
 * A companion object holds shared singleton objects and two static helpers. One helper builds a
 * ChannelSource from scroll state, orientation, direction, an enabled flag and an interaction
 * source. The other runs a MeasureScope block through logic.run on Dispatchers.Default and returns
 * a Velocity built from the value the block left in a FloatValue. That second helper keeps its own
 * ContinuationState frame, so logic and the FloatValue survive the suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlinx.coroutines.Dispatchers

abstract class FlowHelpers {
    companion object {
        @JvmField
        val defaultPool = PolicyCollectionItemOne(26.toByte())

        @JvmField
        val listenerRegistry = NumberPreferenceHolder()

        @JvmField
        val emptyBuffer = BytecodeParseContext(1.toByte())

        @JvmField
        val idleHandler = ChannelRequest()

        @JvmStatic
        fun newChannelSource(
            state: ScrollableState?,
            orientation: Orientation?,
            reverseDirection: Boolean,
            enabled: Boolean,
            interactionSource: InteractionSourceRef?,
        ): Gear2AnchorTranslator = ChannelSource(state, orientation, reverseDirection, enabled, interactionSource)

        @JvmStatic
        fun measureAfterFrame(logic: PermissionData, velocity: Long, continuation: BaselineProfileCreator): Any? {
            // Reuses the caller's frame when it is already ours, otherwise starts a new one.
            val frame: ContinuationState = run {
                if (continuation is ContinuationState) {
                    val label = continuation.label
                    // A set high bit marks a frame passed back by a resumption. Clearing the bit
                    // leaves the step label; for example, Int.MIN_VALUE + 1 becomes 1.
                    if ((label and Int.MIN_VALUE) != 0) {
                        continuation.label = label - Int.MIN_VALUE
                        return@run continuation
                    }
                }
                ContinuationState(continuation)
            }
            val outcome = frame.result
            val label = frame.label
            val ref: FloatValue
            val resumedLogic: PermissionData
            if (label != 0) {
                if (label != 1) {
                    Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ref = frame.value
                resumedLogic = frame.logic
                ResultUtils.throwOnFailure(outcome)
            } else {
                ResultUtils.throwOnFailure(outcome)
                // The block writes its result into ref. Only ref.value is read afterwards, after
                // it is reversed if needed by the same logic that ran the block.
                ref = FloatValue()
                val block = MeasureScope(logic, velocity, ref, null)
                frame.logic = logic
                frame.value = ref
                frame.label = 1
                val scrolled = logic.run(Dispatchers.Default, block, frame)
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                if (scrolled === suspended) {
                    return suspended
                }
                resumedLogic = logic
            }
            val reversed = resumedLogic.reverseIfNeeded(ref.value)
            return Velocity(reversed)
        }
    }
}
