/*
 * Three flow collectors share one class: label picks the behaviour, and the four fields are cast
 * differently for each label. Label 0 keeps a single child coroutine alive: each value cancels and
 * joins the job stored in the holder ref, then launches a CollectInScopeLambda for the new value.
 * Label 1 starts a text input session when both the emitted flag and the state report focus, and
 * ends it otherwise. Any other label keeps press, hover and focus counters for an IndicationNode
 * and invalidates its drawing when a derived flag flips.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.CoroutineScope

private typealias ObjectRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>

/** Flow collector shared by several call sites; [label] selects the behaviour. */
class ScopeLauncher(
    @JvmField val holder: Any?,
    @JvmField val scope: Any?,
    @JvmField val block: Any?,
    @JvmField val parent: Any?,
    @JvmField val label: Byte,
) : ArgumentSpec {
    override fun invokeSuspend(value: Any?, continuation: ActionDataType?): Any? {
        var launcher = this
        var current = value
        val parent = this.parent
        // Starts as true. The last branch keeps it true when focus flipped, and otherwise replaces
        // it with whether press or hover flipped.
        var invalidate = true
        var changed = false
        val scope = this.scope
        val block = this.block
        val unit = Unit
        val holder = this.holder
        when (this.label.toInt()) {
            0 -> {
                // A resumed call passes back its own frame with the high bit of label set. Any
                // other continuation gets a new frame.
                val frame: ScopeLauncherFrame = run {
                    if (continuation is ScopeLauncherFrame) {
                        val frameLabel = continuation.label
                        if ((frameLabel and Int.MIN_VALUE) != 0) {
                            continuation.label = frameLabel - Int.MIN_VALUE
                            return@run continuation
                        }
                    }
                    ScopeLauncherFrame(this, continuation)
                }
                val outcome = frame.result
                val frameLabel = frame.label
                if (frameLabel != 0) {
                    if (frameLabel != 1) {
                        Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // After the join, the value and the collector come from the frame, because
                    // locals do not survive the suspension.
                    current = frame.value
                    launcher = frame.collector
                    ResultUtils.throwOnFailure(outcome)
                } else {
                    ResultUtils.throwOnFailure(outcome)
                    // Cancels the previous child and waits for it before launching the next one.
                    val previous = (holder as ObjectRef).element as ConfigFile?
                    if (previous != null) {
                        // The old job is cancelled and then joined. The holder is replaced only
                        // after that job has finished.
                        previous.cancel(FlowCancelled("Child of the scoped flow was cancelled", 0.toByte()))
                        frame.collector = this
                        frame.value = current
                        frame.label = 1
                        val joined = previous.join(frame)
                        val suspended = COROUTINE_SUSPENDED
                        if (joined === suspended) {
                            return suspended
                        }
                    }
                }
                (launcher.holder as ObjectRef).element = Builders.launchScope(
                    launcher.scope as CoroutineScope?,
                    null,
                    CollectInScopeLambda(launcher.block as ScopedFlow?, launcher.parent as ArgumentSpec?, current, null),
                    1
                )
                // The holder now holds the job just launched, and the next emitted value will
                // cancel it.
                return unit
            }
            1 -> {
                val hasFocus = current as Boolean
                val editState = block as EditProcessorState
                val state = holder as TextFieldState
                // Both the emitted flag and the state's own hasFocus must be true. Otherwise
                // endInputSession is called.
                if (hasFocus && state.hasFocus()) {
                    TextFieldHelpers.startInputSession(
                        scope as TextInputService?, state, editState.currentValue(), parent as ImeActionHandler?,
                        editState.imeOptions
                    )
                } else {
                    TextFieldHelpers.endInputSession(state)
                }
                return unit
            }
            else -> {
                // Counts active press, hover and focus interactions and redraws when any state flips.
                val interaction = current as Interaction?
                val focusCount = block as IntRef
                val hoverCount = scope as IntRef
                val pressCount = holder as IntRef
                // Release and cancel both undo a press start. For example, two starts and then one
                // release leave the count at 1, so pressed stays true.
                if (interaction is PressStart) {
                    pressCount.element++
                } else if (interaction is PressRelease) {
                    pressCount.element--
                } else if (interaction is PressCancel) {
                    pressCount.element--
                } else if (interaction is HoverEnter) {
                    hoverCount.element++
                } else if (interaction is HoverExit) {
                    hoverCount.element--
                } else if (interaction is FocusGained) {
                    focusCount.element++
                } else if (interaction is FocusLost) {
                    focusCount.element--
                }
                // Any other interaction, null included, leaves the counters unchanged. The flags
                // are recomputed from the counts either way.
                val pressed = pressCount.element > 0
                val hovered = hoverCount.element > 0
                val focused = focusCount.element > 0
                val node = parent as IndicationNode
                if (node.pressed != pressed) {
                    node.pressed = pressed
                    changed = true
                }
                if (node.hovered != hovered) {
                    node.hovered = hovered
                    changed = true
                }
                // A redraw happens only if at least one of the three flags flipped.
                if (node.focused != focused) {
                    node.focused = focused
                } else {
                    invalidate = changed
                }
                if (invalidate) {
                    Builders.invalidateDraw(node)
                }
                return unit
            }
        }
    }
}
