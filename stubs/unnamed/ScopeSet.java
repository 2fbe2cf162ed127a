// Stand-in for the UI toolkit's MutableScatterSet of scopes.
package unnamed;

public class ScopeSet {
    public Object[] elements = new Object[0];
    public long[] metadata = new long[0];

    public boolean add(Object element) {
        // Stores nothing; always false.
        return false;
    }
}
