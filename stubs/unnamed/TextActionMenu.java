// Stand-in for the UI toolkit's text toolbar menu owner (menu filling, session handle, content bounds source).
package unnamed;

import android.view.Menu;
import kotlin.jvm.functions.Function0;

public class TextActionMenu {
    public SessionHandle handle;
    public Function0 boundsSource;

    public TextActionMenu() {
    }

    public boolean fillMenu(Menu menu) {
        return false;
    }
}
