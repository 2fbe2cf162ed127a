// Stand-in for the UI toolkit's persistent vector trie iterator.
package unnamed;

public class TrieIterator extends IndexedListIterator {
    public int height;
    public Object[] path;
    public boolean isInRightEdge;

    public TrieIterator(Object[] root, int index, int size, int height) {
        super(index, size);
        this.height = height;
        this.path = new Object[height];
    }

    public void fillPath(int index, int startLevel) {
    }

    @Override
    public Object next() {
        // Null here; the toolkit's iterator returns the next element.
        return null;
    }

    @Override
    public Object previous() {
        return null;
    }
}
