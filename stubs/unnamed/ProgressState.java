// Stand-in for a name the code uses for two things: the app's progress state (FinishedState implements it) and the toolkit's text field/selection state (ClipboardPasteLambda).
package unnamed;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public interface ProgressState {
    static TextFieldValue createValue(StyledText text, long selection) {
        return new TextFieldValue();
    }

    default Object awaitPendingUpdate(Object completion) {
        return null;
    }

    default Pair<Object, Object> selectedTextWithRange() {
        return null;
    }

    default TextClassificationHelper getTextClassificationHelper() {
        return null;
    }

    default Object getClipboard() {
        return null;
    }

    default boolean isEditable() {
        return false;
    }

    default TextFieldValue currentValue() {
        return new TextFieldValue();
    }

    default Function1<Object, Object> getOnValueChange() {
        return null;
    }

    default void updateHandleState(SelectionHandleState state) {
    }

    default EditHistory getEditHistory() {
        return null;
    }

    default void showToolbar(boolean show) {
    }

    default void setHandleState(Object state) {
    }

    default void enterSelectionMode(boolean showToolbar) {
    }

    /** Toolkit (TextFieldSelectionManager): the handle being dragged, null when none. */
    default MutableState getState() {
        return null;
    }

    /** Toolkit: the current drag position (packed offset), null when not dragging. */
    default LongValue getLayout() {
        return null;
    }

    /** Toolkit: the visual text. */
    default ParagraphInfo getParagraph() {
        return null;
    }

    default SelectionRange getSelection() {
        return new SelectionRange();
    }

    default LayoutHolder getLayoutHolder() {
        return null;
    }

    default OffsetMapping getOffsetMapping() {
        return new OffsetMapping();
    }
}
