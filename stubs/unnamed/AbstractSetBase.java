// Stand-in for kotlin.collections.AbstractMutableSet (the real size() is final when seen from Java).
package unnamed;

import java.util.AbstractSet;

public abstract class AbstractSetBase extends AbstractSet {
    protected AbstractSetBase() {
    }
}
