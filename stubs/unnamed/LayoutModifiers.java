// Stand-in for the UI toolkit's slot layout modifiers of a text field row.
package unnamed;

public final class LayoutModifiers {
    private LayoutModifiers() {
    }

    public static SlotStyle layoutFor(Object style, Composer composer) {
        return null;
    }
}
