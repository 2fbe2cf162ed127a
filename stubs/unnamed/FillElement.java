// Stand-in for the UI toolkit's FillElement (FillWholeMaxWidth: what Modifier.fillMaxWidth() returns).
package unnamed;

public final class FillElement implements Modifier {
    public static final FillElement FillWholeMaxWidth = new FillElement();

    private FillElement() {
    }
}
