// Stand-in for the UI toolkit's Fill draw style.
package unnamed;

public final class FillStyle {
    public static final FillStyle INSTANCE = new FillStyle();

    private FillStyle() {
    }
}
