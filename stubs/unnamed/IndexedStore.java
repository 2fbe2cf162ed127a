// Stand-in for the UI toolkit's lazy layout key index / MutableIntervalList (items, keys, count).
package unnamed;

public class IndexedStore {
    public Object items;
    public Object keys;
    public int count;
}
