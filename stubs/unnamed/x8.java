// Stand-in for the UI toolkit's DropdownMenu composable (obfuscated x8.a).
package unnamed;

public final class x8 {
    private x8() {
    }

    public static void a(boolean expanded, kotlin.jvm.functions.Function0 onDismissRequest, Object modifier, long offset, Object scrollState, Object properties, Object shape, long containerColor, float tonalElevation, Object content, Composer composer, int changed) {
        MaterialViews.dropdown(composer, expanded, onDismissRequest, content);
    }
}
