// Stand-in for androidx.activity's EdgeToEdgeImpl (applies system bar styles to a window).
package unnamed;

import android.view.View;
import android.view.Window;

public interface WindowStyleApplier {
    /**
     * Empty, though EdgeToEdgeImpl styles the window's bars.
     */
    default void apply(ThemeColors statusBar, ThemeColors navigationBar, Window window, View view, boolean statusBarLight, boolean navigationBarLight) {
    }

    default void apply(Window window) {
    }
}
