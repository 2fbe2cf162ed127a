// Stand-in for the UI toolkit's panel content (instance render as ComposableLambda3 calls it; static render(block, composer, changed) as TypedLambda calls it).
package unnamed;

public class ContentPanel {
    public ContentPanel() {
    }

    public <T> T render(int changed, Composer composer) {
        return null;
    }

    public static void render(ContentBlock content, Composer composer, int changed) {
    }
}
