// Stand-in for the UI toolkit's DropdownMenu composable.
package unnamed;

public final class MaterialMenus {
    private MaterialMenus() {
    }

    public static void dropdownMenu(boolean expanded, kotlin.jvm.functions.Function0 onDismissRequest, Object modifier, long offset, Object scrollState, Object properties, Object shape, long containerColor, float tonalElevation, Object content, Composer composer, int changed) {
        MaterialViews.dropdown(composer, expanded, onDismissRequest, content);
    }
}
