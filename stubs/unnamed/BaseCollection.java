// Stand-in for kotlin.collections.AbstractCollection (the real size() is final when seen from Java).
package unnamed;

import java.util.AbstractCollection;

public abstract class BaseCollection extends AbstractCollection {
    protected BaseCollection() {
    }
}
