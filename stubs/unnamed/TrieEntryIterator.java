// Stand-in for the UI toolkit's persistent map builder entries iterator.
package unnamed;

public class TrieEntryIterator implements java.util.Iterator {
    public TrieEntryIterator(TrieMapBuilder p0, TrieNodeIterator[] p1) {
    }

    public boolean hasMore;

    public Object next() {
        return null;
    }

    public void remove() {
    }

    @Override
    public boolean hasNext() {
        // Always false, unlike the toolkit's iterator.
        return false;
    }
}
