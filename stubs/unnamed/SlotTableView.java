// Stand-in for the UI toolkit's SlotTable as a composition exposes it (its slots).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SlotTableView {
    public List slots = new ArrayList();
}
