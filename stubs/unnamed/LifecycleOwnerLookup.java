// Stand-in for androidx.lifecycle.ViewTreeLifecycleOwner (find = get).
package unnamed;

import android.view.View;

public final class LifecycleOwnerLookup {
    private LifecycleOwnerLookup() {
    }

    /**
     * Returns Object here, where androidx returns a LifecycleOwner.
     */
    public static Object find(View view) {
        for (View v = view; v != null; ) {
            Object owner = v.getTag(com.valsara.android.dev.R.id.view_tree_lifecycle_owner);
            if (owner != null) {
                return owner;
            }
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return null;
    }
}
