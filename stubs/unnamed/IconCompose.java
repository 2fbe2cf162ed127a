// Stand-in for the UI toolkit's Icon composable (painter, description, modifier, tint).
package unnamed;

public final class IconCompose {
    private IconCompose() {
    }

    public static void icon(Object painter, String contentDescription, Object modifier, long tint, Composer composer, int changed, int defaults) {
        // The tint is ignored here, while Compose's Icon applies it.
        MaterialViews.icon(composer, painter, contentDescription, modifier);
    }
}
