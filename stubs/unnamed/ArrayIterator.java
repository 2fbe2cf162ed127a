// Stand-in for the UI toolkit's persistent hash map base iterator (trie root plus 8 cursors).
package unnamed;

import java.util.Iterator;

public class ArrayIterator implements Iterator {
    public ArrayIterator(Storage root, Bucket[] path) {
    }

    @Override
    public boolean hasNext() {
        // Always false here, unlike the toolkit iterator, which walks the stored entries.
        return false;
    }

    @Override
    public Object next() {
        return null;
    }
}
