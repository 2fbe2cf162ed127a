// Stand-in for the UI toolkit's named color spaces (two of them).
package unnamed;

public final class StyleRefs {
    public static final StyleRef PRIMARY = new StyleRef();
    public static final StyleRef SECONDARY = new StyleRef();

    private StyleRefs() {
    }
}
