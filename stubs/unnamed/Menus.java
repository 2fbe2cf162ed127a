// Stand-in for the UI toolkit's DropdownMenu composable under the name Menus.dropdown.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class Menus {
    private Menus() {
    }

    public static void dropdown(boolean expanded, Function0 onDismissRequest, Object modifier, long offset, Object scrollState, Object properties, Object shape, long containerColor, float tonalElevation, Object content, Composer composer, int changed) {
        // Offset, shape, colors and elevation are ignored here.
        MaterialViews.dropdown(composer, expanded, onDismissRequest, content);
    }
}
