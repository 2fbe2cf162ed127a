// Stand-in for the UI toolkit's padding and scroll modifiers and Button (under the name ModifierUtils).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ModifierUtils {
    private ModifierUtils() {
    }

    /**
     * Padding and scrolling are not applied here; the toolkit chains a padding or scroll element.
     */
    public static Modifier paddingFor(Modifier modifier, ScaleProvider padding) {
        return modifier;
    }

    public static Modifier paddingAll(Modifier modifier, float padding) {
        return modifier;
    }

    public static Modifier scrollVertically(Modifier modifier, Object scrollState) {
        return modifier;
    }

    public static Object scrollState(Composer composer) {
        // Null here; the toolkit remembers a ScrollState.
        return null;
    }

    public static void button(Function0 onClick, Object modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object content, Composer composer, int changed, int defaults) {
        // Bit 4 of the Kotlin default mask leaves enabled at its default, true.
        MaterialViews.button(composer, onClick, (defaults & 4) != 0 || enabled, modifier, content);
    }

    /** UI toolkit: materializes composed modifiers; the stand-in returns the modifier unchanged. */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return modifier;
    }
}
