// Stand-in for the UI toolkit's PersistentHashMap (count, trie root, EMPTY).
package unnamed;

public class CountedMap {
    public static final CountedMap EMPTY = new CountedMap();
    public int count;
    public int size;
    public Storage root;
    public Storage storage;

    public CountedMap() {
    }

    public boolean containsKey(Object key) {
        return false;
    }

    public boolean containsValue(Object value) {
        return false;
    }

    public Object get(Object key) {
        return null;
    }
    public CountedMap put(Object key, Object value) {
        // Ignores the entry and returns this; the real persistent map returns a new one.
        return this;
    }
}
