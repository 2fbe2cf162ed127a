// Stand-in for an unidentified paged log view's page (no caller in the tree).
package unnamed;

import java.util.List;

public class LogPage {
    public LogPage(List lines, boolean hasMore) {
    }
}
