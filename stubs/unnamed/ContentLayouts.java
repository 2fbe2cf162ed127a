// Stand-in for the UI toolkit's ComponentActivity.setContent layout parameters.
package unnamed;

import android.view.ViewGroup;

public final class ContentLayouts {
    public static final ViewGroup.LayoutParams DEFAULT_LAYOUT_PARAMS = new ViewGroup.LayoutParams(-1, -1);

    private ContentLayouts() {
    }
}
