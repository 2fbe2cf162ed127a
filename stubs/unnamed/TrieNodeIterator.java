// Stand-in for the UI toolkit's persistent trie node iterator.
package unnamed;

public class TrieNodeIterator {
}
