// Stand-in for the UI toolkit's persistent map entries node iterator.
package unnamed;

public class EntryNodeIterator extends TrieNodeIterator {
    public EntryNodeIterator(EntryIterator p0) {
    }
}
