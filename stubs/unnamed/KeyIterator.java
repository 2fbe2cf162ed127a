// Stand-in for the UI toolkit's persistent map builder keys iterator.
package unnamed;

import java.util.Iterator;

public class KeyIterator implements Iterator {
    public KeyIterator(TrieMapBuilder map, BucketEntry[] path) {
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        return null;
    }
}
