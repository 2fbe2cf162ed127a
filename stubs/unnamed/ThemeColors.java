// Stand-in for androidx.activity.SystemBarStyle (scrim colours and the dark-mode test of edge-to-edge).
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ThemeColors {
    public final int lightScrim;
    public final int darkScrim;
    public final Function1 isLight;

    public ThemeColors(int lightScrim, int darkScrim, Function1 isLight) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.isLight = isLight;
    }
}
