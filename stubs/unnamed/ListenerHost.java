// Stand-in for the UI toolkit's host of listeners.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListenerHost {
    private final List listeners = new ArrayList();

    public List listeners() {
        return listeners;
    }
}
