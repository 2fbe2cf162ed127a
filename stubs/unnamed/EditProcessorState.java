// Stand-in for the UI toolkit's legacy text field EditProcessor state.
package unnamed;

public class EditProcessorState {
    public Object imeOptions;

    public EditProcessorState() {
    }

    public Object currentValue() {
        return null;
    }
}
