// Stand-in for the UI toolkit's legacy TextFieldState.
package unnamed;

public class TextFieldState {
    public OffsetMapping offsetMapping = new OffsetMapping();
    public boolean isFocused;
    public FieldValue textFieldValue = new FieldValue();
    public ProgressState progress;
    public InputSession inputSession = new InputSession();

    public TextFieldState() {
    }

    /** The field's offset mapping (original to transformed text and back). */
    public static class OffsetMapping {
        public int originalToTransformed(int offset) {
            return offset;
        }

        public int transformedToOriginal(int offset) {
            return offset;
        }
    }

    /** The field's value: its text and packed selection. */
    public static class FieldValue {
        public long selection;
        public Text annotatedString = new Text();
    }

    /** The field's annotated text. */
    public static class Text {
        public String text = "";
    }

    /** The field's input session (value changes). */
    public static class InputSession {
        public Emitter onValueChange = new Emitter();
    }

    /** Receives a new value. */
    public static class Emitter {
        public void emit(Object value) {
        }
    }

    public boolean hasFocus() {
        // Always false here, even when isFocused is set.
        return false;
    }
    public TextDelegate textDelegate = new TextDelegate();
}
