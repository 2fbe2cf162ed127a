// Stand-in for the toolkit's View wrapper (kind byte).
package unnamed;

import android.view.View;

public class ViewWrapper {
    public ViewWrapper(View view, byte kind) {
    }
}
