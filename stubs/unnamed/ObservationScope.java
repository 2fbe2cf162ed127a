// Stand-in for the UI toolkit's snapshot observation scope (pending changes, index, invalidated set).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ObservationScope {
    public final List pending = new ArrayList();
    public ScopeMap index = new ScopeMap();
    public ScopeSet invalidated = new ScopeSet();
}
