// Stand-in for the UI toolkit's MutableVector; same thing as GrowableArray/NodeVector.
package unnamed;

public class MutableNodeList {
    public MutableNodeList(Object[] p0) {
    }

    /**
     * Stores nothing here, unlike the toolkit's MutableVector; size stays 0.
     */
    public void add(Object p0) {
    }

    public int size;

    public Object[] items;

    public void clear() {
    }

    public Object[] content;

    public Object removeAt(int p0) {
        return null;
    }
    public void add(int index, Object element) {
    }
}
