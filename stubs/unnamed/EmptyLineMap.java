// Stand-in for the UI toolkit's empty alignment-lines map.
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

public final class EmptyLineMap extends AbstractMap {
    public static final EmptyLineMap INSTANCE = new EmptyLineMap();

    private EmptyLineMap() {
    }

    @Override
    public Set entrySet() {
        return Collections.emptySet();
    }
}
