// Stand-in for the UI toolkit's empty alignment-lines map holder.
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyMaps {
    public static final Map INSTANCE = Collections.emptyMap();

    private EmptyMaps() {
    }
}
