// Stand-in for the UI toolkit's Placeable.PlacementScope.
package unnamed;

public class Placer {
    public void prepare(LayoutBase p0) {
    }

    public static void placeRelative(Placer p0, LayoutBase p1, int p2, int p3) {
    }

    public LayoutDirection getLayoutDirection() {
        return null;
    }

    public int getParentWidth() {
        return 0;
    }

    public static void place(Placer p0, LayoutBase p1, int p2, int p3) {
    }

    /** Set while a layout places its child directly (PlacementAction). */
    public boolean directPlacement;
    public int roundToPx(float value) {
        return Math.round(value);
    }
}
