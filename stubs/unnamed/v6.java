// Stand-in for the UI toolkit's Material button composables (obfuscated v6).
package unnamed;

public class v6 {
    public static void l(kotlin.jvm.functions.Function0 p0, tq0 p1, boolean p2, eg1 p3, eh p4, ry0 p5, kotlin.jvm.functions.Function3 p6, Composer p7, int p8, short p9) {
    }
}
