// Stand-in for the UI toolkit's TextFieldValue (text, packed selection, composition).
package unnamed;

public final class TextUpdate {
    public final Object text;
    public final long selection;
    public final Object composition;

    public TextUpdate(Object text, long selection, Object composition) {
        this.text = text;
        this.selection = selection;
        this.composition = composition;
    }
}
