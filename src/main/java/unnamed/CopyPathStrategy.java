/*
 * An immutable pair of a provider authority and its map of roots, both kept as the caller passed
 * them.
 */
package unnamed;

import java.io.File;
import java.util.Map;

/** Which directories a copy provider serves: content path key -> canonical root directory. */
public final class CopyPathStrategy {
    public final String authority;
    /**
     * A raw Map held by reference, so later changes the caller makes to it show here.
     */
    public final Map roots;

    public CopyPathStrategy(String authority, Map roots) {
        this.authority = authority;
        this.roots = roots;
    }
}
