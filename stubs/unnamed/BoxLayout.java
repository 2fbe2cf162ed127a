// Stand-in for the UI toolkit's Box measure policy under the name BoxLayout.measurePolicy.
package unnamed;

public final class BoxLayout {
    private BoxLayout() {
    }

    public static RowPolicy measurePolicy(Object alignment, boolean propagateMinConstraints) {
        return new RowPolicy(null, null);
    }

    public static void placeChild(Placer placer, LayoutBase placeable, Measurable measurable, LayoutDirection layoutDirection, int width, int height, Object alignment) {
    }
}
