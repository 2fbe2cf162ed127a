// Stand-in for the UI toolkit's persistent AbstractListIterator (index, size).
package unnamed;

import java.util.ListIterator;

public abstract class IndexedListIterator implements ListIterator {
    public int index;
    public int size;

    public IndexedListIterator(int index, int size) {
        this.index = index;
        this.size = size;
    }

    @Override
    public boolean hasNext() {
        // Always false here, unlike Compose's AbstractListIterator, which tests index against
        // size.
        return false;
    }

    @Override
    public boolean hasPrevious() {
        return false;
    }

    @Override
    public int nextIndex() {
        return 0;
    }

    @Override
    public int previousIndex() {
        return 0;
    }

    @Override
    public void add(Object element) {
    }

    @Override
    public void remove() {
    }

    @Override
    public void set(Object element) {
    }
}
