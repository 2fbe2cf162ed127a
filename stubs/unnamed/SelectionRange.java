// Stand-in for the UI toolkit's TextFieldValue selection (packed TextRange).
package unnamed;

public class SelectionRange {
    public long packedRange;
}
