/*
 * Runs one of two suspendable editing actions on a shared ProgressState, chosen by mode. Mode 0
 * waits for any pending update and then, if the selection is non-empty, sends the selected text
 * and its packed range to the text classification helper. Mode 1 reads the first item of the
 * primary clip and rebuilds styles from the annotations serialized in it. It then places the
 * result over the current selection and moves the cursor to just after it. Both modes are state
 * machines in which label records where to resume, so invoke gets a fresh instance before
 * invokeSuspend runs from label 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package unnamed

import android.content.ClipData
import android.os.Parcel
import android.text.Annotation
import android.text.Spanned
import android.util.Base64

import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// Mode 0 passes the selected text to the text classification helper; any other mode pastes the clipboard.
class ClipboardPasteLambda(
    val state: ProgressState,
    continuation: Continuation<Any?>?,
    val mode: Byte,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, continuation), (Any?, Any?) -> Any? {
    /**
     * Resume point of the state machine: 0 means not yet started, and 1 and 2 mark the two
     * suspension points of either mode. invokeSuspend throws IllegalStateException for any other
     * value.
     */
    var label: Int = 0

    /**
     * Each call starts a fresh instance at label 0, so this object's label is never reused. p2
     * must be the completion Continuation, and p1 never reaches the new instance.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? =
        when (mode.toInt()) {
            0 -> ClipboardPasteLambda(state, p2 as Continuation<Any?>, 0).invokeSuspend(Result.success(Unit))
            else -> (create(p1, p2 as Continuation<*>) as ClipboardPasteLambda).invokeSuspend(Result.success(Unit))
        }

    /**
     * Copies state into a new instance at label 0. Mode 0 stays 0 and every other mode becomes 1,
     * so a mode of 5 acts exactly like 1 from here on.
     */
    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> =
        when (mode.toInt()) {
            0 -> ClipboardPasteLambda(state, completion as Continuation<Any?>, 0)
            else -> ClipboardPasteLambda(state, completion as Continuation<Any?>, 1)
        }

    /**
     * Called first with a successful Unit, then with the resume value after each suspension. Each
     * branch checks label, rethrows a failed result, and returns either COROUTINE_SUSPENDED or the
     * final Unit.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (mode.toInt()) {
            0 -> {
                // Label 0 suspends on awaitPendingUpdate and label 1 continues after it. Label 2
                // means the classification step has already finished, so the run ends.
                when (label) {
                    0 -> {
                        result.throwOnFailure()
                        // The label is set before the call, so a resume skips the wait and goes
                        // straight on to reading the selection.
                        label = 1
                        if (state.awaitPendingUpdate(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        result.throwOnFailure()
                    }

                    2 -> {
                        result.throwOnFailure()
                        return Unit
                    }

                    else -> {
                        // Reached only for a label other than 0, 1 or 2. No path in this mode
                        // assigns such a value.
                        throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // The selection is read after the wait so that it reflects any pending update. A
                // null pair means there is nothing to classify, and the run ends with Unit.
                val selection = state.selectedTextWithRange()
                if (selection != null) {
                    val selectedText = selection.first as String
                    // The range comes back packed into a single value. TextSpanRange.isCollapsed
                    // and ClassifySelectionLambda both take that value directly.
                    val range = (selection.second as TextSpanRange).packedValue
                    val textClassificationHelper = state.textClassificationHelper
                    if (textClassificationHelper != null) {
                        // Set before the helper call so that, if the call suspends, the resume
                        // lands in the label-2 branch and returns Unit instead of classifying
                        // again.
                        label = 2
                        // Empty text, or a range that TextSpanRange.isCollapsed accepts, skips the
                        // helper. Otherwise the classify lambda is wrapped in HelperDispatchLambda
                        // and run in the helper's own coroutine context, with this object as the
                        // continuation.
                        val outcome: Any? =
                            if (selectedText.length == 0 || TextSpanRange.isCollapsed(range)) {
                                Unit
                            } else {
                                val classify =
                                    ClassifySelectionLambda(range, null, textClassificationHelper, selectedText)
                                CoroutineHelpers.runInContext(
                                    textClassificationHelper.coroutineContext,
                                    HelperDispatchLambda(textClassificationHelper, classify, null),
                                    this,
                                )
                            }
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                // Also reached when the selection or the helper is null, or when the helper call
                // finishes without suspending.
                return Unit
            }

            else -> {
                // Holds the StyledText to insert, or null. On a resume at label 2 it is the resume
                // value; otherwise it is built from the clipboard below.
                val pasted: Any?
                if (label == 2) {
                    result.throwOnFailure()
                    pasted = result.getOrNull()
                } else {
                    val clipContent: Any?
                    when (label) {
                        0 -> {
                            result.throwOnFailure()
                            // With no clipboard there is nothing to paste, so the run ends while
                            // label is still 0.
                            val clipboard = state.clipboard ?: return Unit
                            label = 1
                            // The clip is read through managerHolder. A null primary clip gives a
                            // null clipContent, which ends the run at the cast below.
                            val primaryClip: ClipData? =
                                (clipboard as PlatformClipboard).managerHolder.get().primaryClip
                            clipContent = if (primaryClip != null) ClipContent(primaryClip) else null
                            if (clipContent === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }

                        1 -> {
                            result.throwOnFailure()
                            // On a resume at label 1, the ClipContent arrives as the resume value
                            // instead of being read here.
                            clipContent = result.getOrNull()
                        }

                        else -> {
                            throw java.lang.IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                    }
                    // A null ClipContent ends the run without changing the field. label moves to 2
                    // only once there is content to convert.
                    val content = clipContent as ClipContent? ?: return Unit
                    label = 2
                    // Only the first item of the clip is used; any further items are ignored.
                    val item = content.clipData.getItemAt(0)
                    pasted =
                        if (item != null) {
                            // An item with no text gives a null paste, which leaves the field
                            // unchanged.
                            val text = item.text
                            if (text != null) {
                                // Text that is not Spanned becomes unstyled StyledText, because
                                // only Spanned text can carry the annotation spans read below.
                                if (text !is Spanned) {
                                    StyledText(text.toString())
                                } else {
                                    // Every Annotation span is scanned, but only those with the
                                    // key "androidx.compose.text.SpanStyle" are decoded. All
                                    // others are dropped.
                                    val spans = text.getSpans(0, text.length, Annotation::class.java)
                                    val ranges = ArrayList<Range>()
                                    for (annotation in spans) {
                                        if (annotation.key == "androidx.compose.text.SpanStyle") {
                                            val spanStart = text.getSpanStart(annotation)
                                            val spanEnd = text.getSpanEnd(annotation)
                                            val value = annotation.value
                                            // The annotation value is Base64 text of marshalled
                                            // Parcel bytes. Unmarshalling them and rewinding to
                                            // position 0 lets the tag loop read the data from its
                                            // start.
                                            val decoder = ParcelDecoder()
                                            val parcel = Parcel.obtain()
                                            decoder.parcel = parcel
                                            val bytes = Base64.decode(value, Base64.DEFAULT)
                                            parcel.unmarshall(bytes, 0, bytes.size)
                                            parcel.setDataPosition(0)
                                            val source = decoder.parcel
                                            // Every property starts as unspecified or null, so a
                                            // tag that is absent from the data leaves that
                                            // property unset. background and letterSpacing start
                                            // from the same unspecified defaults as color and
                                            // fontSize.
                                            var color = ColorValue.unspecified
                                            var fontSize = TextUnitValue.unspecified
                                            var background = color
                                            var letterSpacing = fontSize
                                            var fontWeight: FontWeightValue? = null
                                            var fontStyle: FontStyleValue? = null
                                            var fontSynthesis: FontSynthesisValue? = null
                                            var featureSettings: String? = null
                                            var baselineShift: BaselineShiftValue? = null
                                            var textTransform: TextTransformValue? = null
                                            var decoration: TextDecorationValue? = null
                                            var shadow: ShadowValue? = null
                                            // Each entry is a one-byte tag followed by its value; stop on a truncated value.
                                            while (source.dataAvail() > 1) {
                                                // The loop needs at least two bytes left, one tag
                                                // and one value byte, so a single trailing byte is
                                                // never read.
                                                val tag = source.readByte()
                                                // A known tag whose value is too short skips its
                                                // continue and reaches the break after the when. An
                                                // unknown tag continues without consuming anything,
                                                // so the next byte is read as a new tag.
                                                when (tag.toInt()) {
                                                    // Tag 1 color and tag 10 background are guarded by
                                                    // an 8-byte check, text units by 5, and the tag 12
                                                    // shadow by 20 (an 8-byte color plus three 4-byte
                                                    // floats).
                                                    1 ->
                                                        if (source.dataAvail() >= 8) {
                                                            color = decoder.readColor()
                                                            continue
                                                        }

                                                    2 ->
                                                        if (source.dataAvail() >= 5) {
                                                            fontSize = decoder.readTextUnit()
                                                            continue
                                                        }

                                                    3 ->
                                                        if (source.dataAvail() >= 4) {
                                                            fontWeight = FontWeightValue(source.readInt())
                                                            continue
                                                        }

                                                    4 ->
                                                        if (source.dataAvail() >= 1) {
                                                            val styleByte = source.readByte().toInt()
                                                            // Byte 1 maps to 1, and every other byte, including
                                                            // 0, maps to 0.
                                                            fontStyle =
                                                                FontStyleValue(
                                                                    if (styleByte == 0 || styleByte != 1) 0 else 1,
                                                                )
                                                            continue
                                                        }

                                                    5 ->
                                                        if (source.dataAvail() >= 1) {
                                                            val synthesisByte = source.readByte().toInt()
                                                            // Byte 1 maps to 65535, 2 to 1, 3 to 2, and 0 or any
                                                            // other byte to 0. For example, byte 3 gives
                                                            // FontSynthesisValue(2).
                                                            val synthesis =
                                                                if (synthesisByte != 0) {
                                                                    if (synthesisByte == 1) {
                                                                        65535
                                                                    } else if (synthesisByte == 3) {
                                                                        2
                                                                    } else if (synthesisByte == 2) {
                                                                        1
                                                                    } else {
                                                                        0
                                                                    }
                                                                } else {
                                                                    0
                                                                }
                                                            fontSynthesis = FontSynthesisValue(synthesis)
                                                            continue
                                                        }

                                                    6 -> {
                                                        featureSettings = source.readString()
                                                        continue
                                                    }

                                                    7 ->
                                                        if (source.dataAvail() >= 5) {
                                                            letterSpacing = decoder.readTextUnit()
                                                            continue
                                                        }

                                                    8 ->
                                                        if (source.dataAvail() >= 4) {
                                                            baselineShift = BaselineShiftValue(source.readFloat())
                                                            continue
                                                        }

                                                    9 ->
                                                        if (source.dataAvail() >= 8) {
                                                            // The stream holds the scale first and then the
                                                            // skew.
                                                            val scaleX = source.readFloat()
                                                            val skewX = source.readFloat()
                                                            textTransform = TextTransformValue(scaleX, skewX)
                                                            continue
                                                        }

                                                    10 ->
                                                        if (source.dataAvail() >= 8) {
                                                            background = decoder.readColor()
                                                            continue
                                                        }

                                                    11 -> {
                                                        // Here the short case breaks directly rather than
                                                        // falling through, with the same effect of ending
                                                        // the loop.
                                                        if (source.dataAvail() < 4) {
                                                            break
                                                        }
                                                        // Bit 1 is underline and bit 2 is line-through.
                                                        // Flags 3 ORs the masks of lineThrough and underline
                                                        // into one TextDecorationValue. Flags 2 keeps
                                                        // lineThrough, flags 1 gives underline, and flags 0
                                                        // gives none.
                                                        val flags = source.readInt()
                                                        val hasLineThrough = (flags and 2) != 0
                                                        val hasUnderline = (flags and 1) != 0
                                                        decoration = TextDecorationValue.lineThrough
                                                        var underline = TextDecorationValue.underline
                                                        if (hasLineThrough && hasUnderline) {
                                                            val decorations =
                                                                CommonFunctions.listOf(arrayOf(decoration, underline))
                                                            var combined = 0
                                                            for (index in 0 until decorations.size) {
                                                                val entry = decorations[index] as TextDecorationValue
                                                                combined = entry.mask or combined
                                                            }
                                                            decoration = TextDecorationValue(combined)
                                                        } else if (!hasLineThrough) {
                                                            if (!hasUnderline) {
                                                                underline = TextDecorationValue.none
                                                            }
                                                            decoration = underline
                                                        }
                                                        continue
                                                    }

                                                    12 ->
                                                        if (source.dataAvail() >= 20) {
                                                            val shadowColor = decoder.readColor()
                                                            // offsetX fills the high 32 bits and offsetY the low
                                                            // 32. The mask on Y matters: -1f has raw bits
                                                            // 0xBF800000, which toLong would sign-extend over
                                                            // the X half.
                                                            val offsetX = source.readFloat()
                                                            val offsetY = source.readFloat()
                                                            // Both offset floats are packed into one long.
                                                            val offset =
                                                                (offsetX.toRawBits().toLong() shl 32) or
                                                                    (offsetY.toRawBits().toLong() and 0xffffffffL)
                                                            val blurRadius = source.readFloat()
                                                            shadow = ShadowValue(shadowColor, offset, blurRadius)
                                                            continue
                                                        }

                                                    else -> continue
                                                }
                                                // Reached only when a known tag lacks enough bytes
                                                // for its value. Decoding of this annotation stops,
                                                // but the properties read so far are kept.
                                                break
                                            }
                                            // The two null arguments are never filled from the
                                            // stream. The style is recorded for the annotation's
                                            // start and end offsets in the clip text.
                                            val spanStyle =
                                                SpanStyleValue(
                                                    color,
                                                    fontSize,
                                                    fontWeight,
                                                    fontStyle,
                                                    fontSynthesis,
                                                    null,
                                                    featureSettings,
                                                    letterSpacing,
                                                    baselineShift,
                                                    textTransform,
                                                    null,
                                                    background,
                                                    decoration,
                                                    shadow,
                                                )
                                            ranges.add(Range(spanStart, spanEnd, spanStyle))
                                        }
                                    }
                                    // With no decoded styles the range list is passed as null
                                    // rather than empty.
                                    StyledText(if (ranges.isEmpty()) null else ranges, text.toString())
                                }
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    if (pasted === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // A null paste or a field that is not editable leaves the current value unchanged,
                // and the run still ends with Unit.
                val pastedText = pasted as StyledText?
                if (pastedText != null && state.isEditable()) {
                    val textBefore =
                        StringSanitizer.textBeforeSelection(
                            state.currentValue(),
                            state.currentValue().styledText.text.length,
                        )
                    val firstBuilder = StyledTextBuilder(textBefore)
                    firstBuilder.append(pastedText)
                    val joinedText = firstBuilder.build()
                    val textAfter =
                        StringSanitizer.textAfterSelection(
                            state.currentValue(),
                            state.currentValue().styledText.text.length,
                        )
                    val secondBuilder = StyledTextBuilder(joinedText)
                    secondBuilder.append(textAfter)
                    val updatedText = secondBuilder.build()
                    // The cursor lands right after the pasted text. If the smaller end of the
                    // selection is 4 and the paste is 3 characters long, the new value gets the
                    // range (7, 7).
                    val selectionStart = TextSpanRange.min(state.currentValue().selection)
                    val newCursorPos = pastedText.text.length + selectionStart
                    val updatedValue =
                        ProgressState.createValue(updatedText, RangePacking.of(newCursorPos, newCursorPos))
                    // The new value goes out through onValueChange. After that the handle state is
                    // set to None and editHistory.forceNextEntry is raised.
                    state.onValueChange.invoke(updatedValue)
                    state.updateHandleState(SelectionHandleState.None)
                    state.editHistory.forceNextEntry = true
                }
                return Unit
            }
        }
    }
}
