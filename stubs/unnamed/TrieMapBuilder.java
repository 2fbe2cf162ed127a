// Stand-in for the UI toolkit's PersistentHashMapBuilder.
package unnamed;

public class TrieMapBuilder {
}
