// Stand-in for the UI toolkit's Material button composables (TextButton, Button).
package unnamed;

public class MaterialButtons {
    public static void textButton(kotlin.jvm.functions.Function0 p0, Modifier p1, boolean p2, Shape p3, ButtonColors p4, ry0 p5, kotlin.jvm.functions.Function3 p6, Composer p7, int p8, short p9) {
        MaterialViews.button(p7, p0, p2, p1, p6);
    }

    /** TextButton with an int defaults mask. */
    public static void textButton(kotlin.jvm.functions.Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object padding, Object content, Composer composer, int changed, int defaults) {
        // Bit 4 of the Kotlin default mask leaves enabled at its default, true.
        MaterialViews.button(composer, onClick, (defaults & 4) != 0 || enabled, modifier, content);
    }

    /** Button. */
    public static void button(kotlin.jvm.functions.Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object content, Composer composer, int changed, int defaults) {
        MaterialViews.button(composer, onClick, (defaults & 4) != 0 || enabled, modifier, content);
    }
}
