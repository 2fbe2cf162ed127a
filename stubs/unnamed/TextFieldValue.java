// Stand-in for the UI toolkit's TextFieldValue (styled text and packed selection).
package unnamed;

public class TextFieldValue {
    public StyledText styledText = new StyledText("");
    public long selection;
}
