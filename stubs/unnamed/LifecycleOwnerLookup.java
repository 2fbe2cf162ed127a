// Stand-in for androidx.lifecycle.ViewTreeLifecycleOwner (find = get).
package unnamed;

import android.view.View;

public final class LifecycleOwnerLookup {
    private LifecycleOwnerLookup() {
    }

    public static Object find(View view) {
        return null;
    }
}
