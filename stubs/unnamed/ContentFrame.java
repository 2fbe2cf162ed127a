// Stand-in for the UI toolkit's container composable that TypedLambda renders a content block in (ContentFrame).
package unnamed;

public final class ContentFrame {
    private ContentFrame() {
    }

    public static void render(ContentBlock content, Composer composer, int changed) {
    }
}
