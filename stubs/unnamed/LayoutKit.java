// Stand-in for the UI toolkit's verticalScroll, rememberScrollState and TextButton (under the name LayoutKit).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LayoutKit {
    private LayoutKit() {
    }

    /**
     * Returns the modifier unchanged, while Compose's verticalScroll adds scrolling.
     */
    public static UiModifier verticalScroll(UiModifier modifier, Object scrollState) {
        return modifier;
    }

    /**
     * Gives null, not a ScrollState.
     */
    public static Object rememberScrollState(Composer composer) {
        return null;
    }

    public static void button(Function0 onClick, Object modifier, boolean enabled, Object shape, Object colors, Object padding, Object content, Composer composer, int changed, int defaults) {
        // Bit 4 of the Kotlin default mask leaves enabled at its default, true.
        MaterialViews.button(composer, onClick, (defaults & 4) != 0 || enabled, modifier, content);
    }
}
