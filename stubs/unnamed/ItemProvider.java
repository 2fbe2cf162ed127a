// Stand-in for the UI toolkit's LazyLayoutItemProvider.
package unnamed;

public class ItemProvider {
    public ItemProvider(LazyState state, ItemContent content, ItemScope scope, IndexedStore keyIndex) {
    }
}
