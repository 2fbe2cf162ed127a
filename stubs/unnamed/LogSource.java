// Stand-in for an unidentified paged log view's source (no caller in the tree).
package unnamed;

import java.util.Collections;
import java.util.List;

public class LogSource {
    public List linesFor(Integer groupId) {
        return Collections.EMPTY_LIST;
    }

    public boolean hasMore() {
        return false;
    }
}
