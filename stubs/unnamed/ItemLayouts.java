// Stand-in for the UI toolkit's Material list-item layout composable.
package unnamed;

public class ItemLayouts {
    public static void render(Config p0, Object p1, kotlin.jvm.functions.Function2 p2, kotlin.jvm.functions.Function2 p3, Color p4, long p5, long p6, long p7, long p8, long p9, Composer p10, int p11) {
    }
}
