// Stand-in for the UI toolkit's owner list of pending callbacks (MutableVector-like).
package unnamed;

import java.util.ArrayList;

public class CallbackList extends ArrayList {
    public CallbackList() {
    }

    /** Removes a completion callback entry (kotlinx handler list). */
    public void unregister(CallbackEntry entry) {
        remove(entry);
    }
}
