// Stand-in for the UI toolkit's TextFieldPreparedSelection (annotated text, packed selection; b-e = word/paragraph boundaries).
package unnamed;

public class TextFieldPreparedSelection {
    public AnnotatedString annotatedString = new AnnotatedString();
    public long selection;

    public Integer b() {
        // b through e always return null here.
        return null;
    }

    public Integer c() {
        return null;
    }

    public Integer d() {
        return null;
    }

    public Integer e() {
        return null;
    }
}
