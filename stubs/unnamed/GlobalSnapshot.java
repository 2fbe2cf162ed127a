// Stand-in for the UI toolkit's global snapshot (its modified set).
package unnamed;

import java.util.Set;

public class GlobalSnapshot {
    public Set modified;
}
