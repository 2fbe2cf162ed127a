// Stand-in for the display inset lookup used before API 30.
package unnamed;

import android.view.Display;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static InsetInfo getInsetInfo(Display display, int side) {
        return null;
    }
}
