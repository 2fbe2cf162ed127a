// Stand-in for androidx.lifecycle.ViewTreeViewModelStoreOwner (find = get).
package unnamed;

import android.view.View;

public final class ViewModelStoreOwnerLookup {
    private ViewModelStoreOwnerLookup() {
    }

    public static Object find(View view) {
        return null;
    }
}
