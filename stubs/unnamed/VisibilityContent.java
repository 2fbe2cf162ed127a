// Stand-in for the UI toolkit's AnimatedVisibility content helper.
package unnamed;

public final class VisibilityContent {
    public static final VisibilityContent INSTANCE = new VisibilityContent();

    private VisibilityContent() {
    }

    public void show(boolean visible, Object modifier, Composer composer, int changed) {
    }
}
