// Stand-in for the UI toolkit's lazy layout interval content.
package unnamed;

public class ItemContent {
    public IndexedStore intervals = new IndexedStore();
}
