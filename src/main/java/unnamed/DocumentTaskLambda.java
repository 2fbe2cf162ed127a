/*
 * Three-argument function object whose kind selects one of ten unrelated bodies, each casting its
 * arguments and the captured target to the types that body needs. The bodies show button labels,
 * forward an error, apply a text-field selection change, record a tracker position, import a
 * stream, resume a coroutine, dispose a resource, measure a child at a supplied height, and build
 * a modifier with remembered state. Most return Unit. The selection case returns a Boolean, and
 * the import, layout and modifier cases return what they build or what the callee returns.
 */
package unnamed;

import android.content.Context;

import com.valsara.android.dev.R;

import java.io.File;
import java.io.InputStream;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DocumentTaskLambda implements ComposableFunction3 {
    public final byte kind;
    public final Object target;

    /**
     * Fixes kind 5 with the coroutine as target, so invoke resumes it.
     */
    public DocumentTaskLambda(DocumentCoroutine documentCoroutine, DocumentOptions documentOptions) {
        this.kind = 5;
        this.target = documentCoroutine;
    }

    public DocumentTaskLambda(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                Provider provider = (Provider) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                File file = (File) this.target;
                provider.getClass();
                // 0x11 is 17, so the body runs unless bit 4 is set and bit 0 is clear: flags 16
                // gives 16 & 17 = 16, which is false, and the label is skipped. The label is ok
                // when a file is present and cancel otherwise.
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    ComposerHelper.TextMedium(TextMeasureUtils.stringResource(file != null ? android.R.string.ok : R.string.cancel, composer), null, 0L, 0L, null, 0L,
                            null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                ((ErrorCallback) this.target).onError((Throwable) obj);
                return Unit.INSTANCE;
            case 2:
                int selectionStart = ((Integer) obj).intValue();
                int selectionEnd = ((Integer) obj2).intValue();
                boolean relativeToOriginal = ((Boolean) obj3).booleanValue();
                TextFieldState textFieldState = (TextFieldState) this.target;
                // When relativeToOriginal is true, the offsets are already in the original text.
                // Otherwise they are mapped back from the transformed text through offsetMapping.
                int start = relativeToOriginal ? selectionStart : textFieldState.offsetMapping.transformedToOriginal(selectionStart);
                int end = relativeToOriginal ? selectionEnd : textFieldState.offsetMapping.transformedToOriginal(selectionEnd);
                // Selection requests are refused while the field is not focused.
                if (!textFieldState.isFocused) {
                    return Boolean.FALSE;
                }
                long selection = textFieldState.textFieldValue.selection;
                int i = PackedRange.NONE;
                // The current selection packs start into the high 32 bits and end into the low 32:
                // 0x0000000300000007 gives 3 and 7. An identical range returns false without
                // emitting.
                int currentStart = (int) (selection >> 32);
                int currentEnd = (int) (selection & 4294967295L);
                if (start == currentStart && end == currentEnd) {
                    return Boolean.FALSE;
                }
                int min = Math.min(start, end);
                SelectionMode selectionMode = SelectionMode.None;
                // A bound outside 0 to text length hides the toolbar and clears the handle state.
                // For text "abc", an end of 3 passes and 4 is rejected.
                if (min < 0 || Math.max(start, end) > textFieldState.textFieldValue.annotatedString.text.length()) {
                    ProgressState progressState = textFieldState.progress;
                    progressState.showToolbar(false);
                    progressState.setHandleState(selectionMode);
                    return Boolean.FALSE;
                }
                // Collapsed ranges and requests in original offsets drop the toolbar and handles;
                // only an expanded range in transformed offsets enters selection mode.
                if (relativeToOriginal || start == end) {
                    ProgressState progressState2 = textFieldState.progress;
                    progressState2.showToolbar(false);
                    progressState2.setHandleState(selectionMode);
                } else {
                    textFieldState.progress.enterSelectionMode(true);
                }
                // The text is kept and only the selection is replaced; true reports that the
                // update was emitted.
                textFieldState.inputSession.onValueChange.emit(new TextUpdate(textFieldState.textFieldValue.annotatedString, ViewUtils.selectionRange(start, end), null));
                return Boolean.TRUE;
            case 3:
                Handler3 handler3 = (Handler3) obj2;
                ObservedState observedState = (ObservedState) this.target;
                observedState.tracker.record(handler3.position, SnapshotDefault.DEFAULT);
                return Unit.INSTANCE;
            case 4:
                String str = (String) obj;
                long longValue = ((Long) obj2).longValue();
                InputStream inputStream = (InputStream) obj3;
                // getClass() throws NullPointerException when either value is null, before the
                // import starts.
                str.getClass();
                inputStream.getClass();
                return LibraryManager.INSTANCE.importStream((Context) this.target, str, longValue, inputStream, false);
            case 5:
                // The owner field is reset before resume(null) is called, not after.
                DocumentCoroutine.ownerField.set((DocumentCoroutine) this.target, null);
                ((DocumentCoroutine) this.target).resume(null);
                Unit unit = Unit.INSTANCE;
                return unit;
            case 6:
                Provider provider3 = (Provider) obj;
                Composer composer2 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                CheckResult documentTarget = (CheckResult) this.target;
                provider3.getClass();
                if (composer2.shouldExecute(intValue4 & 1, (intValue4 & 0x11) != 16)) {
                    ComposerHelper.TextMedium(TextMeasureUtils.stringResource(documentTarget == null ? R.string.check : R.string.repair, composer2), null, 0L, 0L, null, 0L,
                            null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                ((Disposable) this.target).dispose();
                return Unit.INSTANCE;
            case 8:
                MeasureScope measureScope = (MeasureScope) obj;
                Measurable measurable = (Measurable) obj2;
                Constraints constraints = (Constraints) obj3;
                // The target supplies the height in Dp on each measure. NaN gives 0 px; otherwise
                // the scope converts it, e.g. 8 dp at density 2 is 16 px, and constrainHeight
                // clamps it to the incoming constraints.
                float f = ((Dp) ((Function0) this.target).invoke()).value;
                long j2 = constraints.value;
                int px = !Dp.same(f, Float.NaN) ? measureScope.toPx(f) : 0;
                LayoutBase placeable = measurable.measure(Constraints.fixed(constraints.value, 0, 0, ConstraintUtils.constrainHeight(px, j2), 0, 11));
                // The layout takes the placeable's own size and places it through
                // DirectionalScrollStep kind 5.
                return measureScope.layout(placeable.width, placeable.height, AlignmentUtils.center, new DirectionalScrollStep(placeable, (byte) 5));
            default:
                Modifier modifier = (Modifier) obj;
                ((Integer) obj3).intValue();
                Composer composer3 = (Composer) obj2;
                // The remembers below must run in the same order on every composition so that
                // rememberedValue returns the matching slot.
                composer3.startReplaceGroup(1980580247);
                Density density = (Density) composer3.consume(CompositionLocals.density);
                Object rememberedValue = composer3.rememberedValue();
                Object obj4 = ComposeSentinels.EMPTY;
                // The EMPTY sentinel marks the first composition; the state then starts at
                // Stack(0L) and is stored once.
                if (rememberedValue == obj4) {
                    rememberedValue = AppHelpers.createState(new Stack(0L));
                    composer3.updateRememberedValue(rememberedValue);
                }
                MutableState mutableState = (MutableState) rememberedValue;
                // The task is rebuilt when the ProgressState instance changes, and the density
                // lambda when the density changes; otherwise the remembered ones are reused.
                boolean changedInstance = composer3.changedInstance((ProgressState) this.target);
                Object rememberedValue2 = composer3.rememberedValue();
                if (changedInstance || rememberedValue2 == obj4) {
                    rememberedValue2 = new TextClassificationTask((ProgressState) this.target, mutableState, (byte) 2);
                    composer3.updateRememberedValue(rememberedValue2);
                }
                Function0 supplier = (Function0) rememberedValue2;
                boolean changed = composer3.changed(density);
                Object rememberedValue3 = composer3.rememberedValue();
                if (changed || rememberedValue3 == obj4) {
                    rememberedValue3 = new DensityStateLambda(density, mutableState, (byte) 0);
                    composer3.updateRememberedValue(rememberedValue3);
                }
                SharedConfig sharedConfig = SharedConfigHolder.DEFAULT;
                // Both lambdas share the same mutable state and are attached as one
                // ProducerElement chained after the incoming modifier.
                Modifier modifier2 = ComposeRuntime.chain(modifier, new ProducerElement(supplier, (Function1) rememberedValue3));
                composer3.endReplaceGroup(false);
                return modifier2;
        }
    }
}
