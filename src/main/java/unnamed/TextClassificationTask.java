/*
 * Runs one of four actions picked by kind on the two stored objects. Kind 0 fires a
 * TextClassification's intent through a PendingIntent, and kind 1 launches a coroutine running
 * LaunchTask in the given scope. Kind 2 computes a point on a text line for the selection, and any
 * other kind returns a WorkerClient reply. Every Throwable is rethrown unchanged through
 * sneakyThrow, so checked exceptions such as PendingIntent.CanceledException leave invoke although
 * Function0 declares none.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.textclassifier.TextClassification;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class TextClassificationTask implements Function0 {

    public final byte kind;

    public final Object first;

    public final Object second;

    public TextClassificationTask(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        try {
            byte b = this.kind;
            Unit unit = Unit.INSTANCE;
            int fallbackCode = 0;
            LongValue offset = null;
            Object obj = this.second;
            Object obj2 = this.first;
            switch (b) {
                case 0: {
                    Context context = (Context) obj2;
                    TextClassification textClassification = (TextClassification) obj;
                    String text = textClassification.getText();
                    // The request code is the text's hashCode, or 0 when the text is null, so
                    // classifications with equal text share a request code.
                    PendingIntent activity = PendingIntent.getActivity(context, text != null ? text.hashCode() : fallbackCode,
                            textClassification.getIntent(), 201326592);
                    // From API 34, the send carries options from ActivityOptionsHelper.prepare and
                    // a CanceledException is only logged. Below 34, plain send() lets it
                    // propagate.
                    if (Build.VERSION.SDK_INT >= 34) {
                        try {
                            activity.send(ActivityOptionsHelper.prepare(ActivityOptions.makeBasic()).toBundle());
                        } catch (PendingIntent.CanceledException e2) {
                            Log.e("TextClassification", "error sending pendingIntent: " + activity + " error: " + e2);
                        }
                    } else {
                        activity.send();
                    }
                    return unit;
                }
                case 1:
                    // launch returns at once without waiting, using an empty extra context and
                    // default start. LaunchTask gets the Callback with a null second argument.
                    BuildersKt.launch((CoroutineScope) obj2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchTask((Callback) obj, null, (byte) 8));
                    return unit;
                case 2: {
                    ProgressState selectionController = (ProgressState) obj2;
                    // The high 32 bits of this packed value, read as an int, give the distance
                    // limit in the snap test below.
                    long size = ((PackedRange) ((MutableState) obj).getValue()).packedValue;
                    LongValue layout = selectionController.getLayout();
                    // packed keeps this starting value when layout, a non-empty paragraph, an
                    // anchor, a layout result or the full text is missing, or when the snap test
                    // fails.
                    long packed = 9205357640488583168L;
                    if (layout != null) {
                        long position = layout.value;
                        ParagraphInfo paragraph = selectionController.getParagraph();
                        if (paragraph != null && paragraph.text.length() != 0) {
                            HandleKind anchor = (HandleKind) selectionController.getState().getValue();
                            int branch;
                            // branch is the anchor's ordinal plus one, or -1 for no anchor.
                            // Ordinals 0 and 1 read the high 32 bits of the selection range,
                            // ordinal 2 reads the low 32 bits, and later ordinals reach
                            // Assertions.unreachable. A range with 5 high and 9 low gives 5 for
                            // ordinal 0 and 9 for ordinal 2.
                            if (anchor == null) {
                                branch = -1;
                            } else {
                                branch = anchor.ordinal() + 1;
                            }
                            if (branch != -1) {
                                long rangeEnd;
                                if (branch != 1 && branch != 2) {
                                    if (branch != 3) {
                                        Assertions.unreachable();
                                        return offset;
                                    }
                                    long range = selectionController.getSelection().packedRange;
                                    int marker = PackedRange.NONE;
                                    rangeEnd = range & 0xffffffffL;
                                } else {
                                    long range = selectionController.getSelection().packedRange;
                                    int marker = PackedRange.NONE;
                                    rangeEnd = range >> 32;
                                }
                                int textOffset = (int) rangeEnd;
                                LayoutHolder holder = selectionController.getLayoutHolder();
                                if (holder != null) {
                                    TextLayout textLayout = holder.layoutResult();
                                    if (textLayout != null) {
                                        LayoutHolder holder2 = selectionController.getLayoutHolder();
                                        if (holder2 != null) {
                                            ParagraphInfo fullText = holder2.input.paragraph;
                                            if (fullText != null) {
                                                // The offset goes through the offset mapping and is
                                                // clamped to between 0 and the full text's length
                                                // before lineForOffset uses it.
                                                int offsetInText = ViewUtils.clamp(
                                                        selectionController.getOffsetMapping().toTransformed(textOffset), 0,
                                                        fullText.text.length());
                                                // toLocal returns a packed pair whose high 32 bits
                                                // are the float bits of x.
                                                float x = Float.intBitsToFloat((int) (textLayout.toLocal(position) >> 32));
                                                ParagraphLayout paragraphs = textLayout.paragraphs;
                                                LineMetrics lines = paragraphs.lineMetrics;
                                                int line = lines.lineForOffset(offsetInText);
                                                float left = paragraphs.lineLeft(line);
                                                float right = paragraphs.lineRight(line);
                                                // Clamping between the min and max of left and right
                                                // works whichever edge is larger.
                                                float clampedX = ViewUtils.clamp(x, Math.min(left, right), Math.max(left, right));
                                                // Only snap when the point stays within half the width of the line
                                                if (PackedRange.rangesEqual(size, 0L)
                                                        || !(Math.abs(x - clampedX) > (int) (size >> 32) / 2)) {
                                                    float top = lines.lineTop(line);
                                                    float centerY = (lines.lineBottom(line) - top) / 2.0F + top;
                                                    // clampedX goes in the high 32 bits and the line's
                                                    // vertical middle in the low 32; top 10 and bottom
                                                    // 30 give centerY 20.
                                                    packed = (long) Float.floatToRawIntBits(clampedX) << 32
                                                            | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // A new LongValue is returned even when packed kept its starting value.
                    offset = new LongValue(packed);
                    return offset;
                }
                default:
                    // Here first is a WorkerClient and second is the Function1 passed to
                    // readReply, whose result is returned as is.
                    return ((WorkerClient) obj2).readReply((kotlin.jvm.functions.Function1) obj);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so the Throwable is thrown unchanged and the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
