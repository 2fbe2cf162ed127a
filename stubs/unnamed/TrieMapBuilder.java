// Stand-in for the UI toolkit's PersistentHashMapBuilder.
package unnamed;

public class TrieMapBuilder {
    public int count;

    public void clear() {
    }

    public Object get(Object key) {
        // Always null, unlike the toolkit's lookup.
        return null;
    }

    public boolean containsKey(Object key) {
        return false;
    }

    public Object remove(Object key) {
        return null;
    }

    public boolean remove(Object key, Object value) {
        return false;
    }
}
