// Stand-in for the UI toolkit's AndroidTextToolbar (host view and its action mode).
package unnamed;

import android.view.ActionMode;
import android.view.View;

public class ToolbarHost {
    public View view;
    public ActionMode actionMode;
}
