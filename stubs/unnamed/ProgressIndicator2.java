// Stand-in for the UI toolkit's progress indicator composable.
package unnamed;

public final class ProgressIndicator2 {
    private ProgressIndicator2() {
    }

    public static void draw(Modifier modifier, long color, long trackColor, int strokeCap, float strokeWidth,
            Composer composer, int changed, int defaults) {
    }
}
