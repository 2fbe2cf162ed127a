// Stand-in for the UI toolkit's persistent ordered set iterator.
package unnamed;

import java.util.Iterator;

public class LinkedSetIterator implements Iterator {
    public LinkedSetIterator(Object first, CountedMap map) {
    }

    /**
     * Always empty here, unlike the persistent set's iterator.
     */
    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        return null;
    }
}
