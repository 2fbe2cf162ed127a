// Stand-in for the UI toolkit's Surface composable under the name Panels.panel.
package unnamed;

public final class Panels {
    private Panels() {
    }

    public static void panel(Object modifier, Object shape, long color, long contentColor, float elevation, Object content, Composer composer, int changed, int defaults) {
        // Shape, colors and elevation are dropped here, while Surface applies them.
        MaterialViews.panel(composer, modifier, content);
    }
}
