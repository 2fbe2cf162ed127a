// Stand-in for the UI toolkit's merged composable content lambda (byte kind) rendered with composer.
package unnamed;

public class ContentBlock {
    public ContentBlock(byte p0) {
    }

    public void render(int p0, Composer p1) {
    }

    /** As TypedLambda calls it: render(scope, composer, changed). */
    public void render(Object scope, Composer composer, int changed) {
    }
}
