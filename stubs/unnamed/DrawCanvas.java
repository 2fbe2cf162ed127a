// Stand-in for the UI toolkit's DrawScope drawing helpers.
package unnamed;

public class DrawCanvas {
    /**
     * Returns dp unchanged in this stub, as if the density were 1, unlike the toolkit's toPx,
     * which multiplies by the density.
     */
    public float toPx(float dp) {
        return dp;
    }

    public static void drawOutline(ContentDrawer scope, OutlineShape outline, PaintBrush brush, float alpha, Object style, int mask) {
    }

    public static void drawRect(ContentDrawer scope, PaintBrush brush, long topLeft, long size, float alpha, Object style, int mask) {
    }

    public static void drawCircle(DrawCanvas scope, long color, float radius, long center, Object style, int mask) {
    }
}
