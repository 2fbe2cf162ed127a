// Stand-in for the UI toolkit's text field layout composables.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FieldLayouts {
    private FieldLayouts() {
    }

    /**
     * Composes nothing and never calls content or overlay, unlike the toolkit's text field layout.
     */
    public static void render(Function2 content, Function0 style, Modifier modifier, Function2 overlay, boolean enabled,
            ShapeSpec shape, ScaleProvider contentPadding, Composer composer, int changed, int changed1) {
    }
}
