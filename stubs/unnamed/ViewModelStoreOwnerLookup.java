// Stand-in for androidx.lifecycle.ViewTreeViewModelStoreOwner (find = get).
package unnamed;

import android.view.View;

public final class ViewModelStoreOwnerLookup {
    private ViewModelStoreOwnerLookup() {
    }

    public static Object find(View view) {
        for (View v = view; v != null; ) {
            Object owner = v.getTag(com.valsara.android.dev.R.id.view_tree_view_model_store_owner);
            if (owner != null) {
                return owner;
            }
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return null;
    }
}
