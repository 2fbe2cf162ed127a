// Stand-in for the UI toolkit's container composable that TypedLambda renders a content block in (ContentList).
package unnamed;

public final class ContentList {
    private ContentList() {
    }

    public static void render(ContentBlock content, Composer composer, int changed) {
    }
}
