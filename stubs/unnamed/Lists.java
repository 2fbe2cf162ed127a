// Stand-in for an unidentified paged log view's line reader (no caller in the tree).
package unnamed;

import java.util.Collections;
import java.util.List;

public final class Lists {
    private Lists() {
    }

    public static List entriesOf(LogBuffer buffer, Object from, int offset, Object limit) {
        return Collections.EMPTY_LIST;
    }
}
