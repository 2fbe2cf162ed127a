// Stand-in for androidx.core.view.WindowInsetsCompat as InsetsWrapper names it (wrap = toWindowInsetsCompat).
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsHolder extends InsetsResult {
    public static WindowInsetsHolder wrap(View view, WindowInsets insets) {
        // Ignores both arguments, unlike toWindowInsetsCompat.
        return new WindowInsetsHolder();
    }
}
