// Stand-in for the UI toolkit's Scaffold-like container composable that ScaffoldCallWrapper restarts.
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenLayout {
    private ScreenLayout() {
    }

    public static void render(ScreenState state, Function1 callback, ScreenOptions options, ColorSet colors, ShapeSet shape,
            Function2 content, Config modifier, Composer composer, int changed) {
    }
}
