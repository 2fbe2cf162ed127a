// Stand-in for an obfuscated toolkit sequence (lf1) that hands out an iterator.
package unnamed;

import java.util.Iterator;

public class lf1 {
    public Iterator iterator() {
        return null;
    }
}
