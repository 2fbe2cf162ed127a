// Stand-in for the UI toolkit's composable that PaintStep restarts (sg1.a).
package unnamed;

public final class sg1 {
    private sg1() {
    }

    public static void a(Modifier modifier, Shape color, gi drawable, hi shape, dm painter, Composer composer, int changed, int alpha) {
    }
}
