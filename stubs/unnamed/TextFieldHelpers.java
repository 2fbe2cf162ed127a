// Stand-in for the UI toolkit's text field input session helpers.
package unnamed;

public final class TextFieldHelpers {
    private TextFieldHelpers() {
    }

    /**
     * Opens no session here.
     */
    public static void startInputSession(TextInputService service, TextFieldState state, Object value, ImeActionHandler handler, Object imeOptions) {
    }

    public static void endInputSession(TextFieldState state) {
    }

    public static Object forEachGesture(PointerInputScope scope, GestureLambda block, Continuation continuation) {
        return null;
    }
}
