// Stand-in for the UI toolkit's PersistentVectorBuilder.
package unnamed;

public class PersistentVectorBuilder {
    public int size;
    public Object[] root;
    public int rootShift;
    public Object[] tail;

    public PersistentVectorBuilder() {
    }

    public int getModCount() {
        return 0;
    }

    public int getSize() {
        return size;
    }

    /**
     * Ignored here, while the toolkit's builder inserts the element and grows its size.
     */
    public void add(int index, Object element) {
    }

    public Object removeAt(int index) {
        return null;
    }

    public Object set(int index, Object element) {
        return null;
    }
}
