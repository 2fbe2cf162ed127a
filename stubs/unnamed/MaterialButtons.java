// Stand-in for the UI toolkit's Material TextButton, in the form ContentRunner calls.
package unnamed;

public class MaterialButtons {
    public static void textButton(kotlin.jvm.functions.Function0 p0, Modifier p1, boolean p2, Shape p3, ButtonColors p4, ry0 p5, kotlin.jvm.functions.Function3 p6, Composer p7, int p8, short p9) {
        // Shape, colours and padding are ignored here.
        MaterialViews.button(p7, p0, p2, p1, p6);
    }
}
