// Stand-in for the UI toolkit's default connector map holder.
package unnamed;

public final class DefaultStyles {
    public static final StyleMap DEFAULT = new StyleMap();

    private DefaultStyles() {
    }
}
