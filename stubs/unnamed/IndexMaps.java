// Stand-in for the UI toolkit's empty ObjectIntMap.
package unnamed;

public final class IndexMaps {
    public static final ObjectIndexMap EMPTY = new ObjectIndexMap();

    private IndexMaps() {
    }
}
