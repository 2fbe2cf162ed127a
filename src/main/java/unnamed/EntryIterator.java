/*
 * Iterates map entries from one of two sources, chosen by the constructor. Kind 0 walks a
 * TrieMapBuilder through a TrieEntryIterator and supports remove. Kind 1 walks the item list of a
 * ReadOnlyEntries and rejects remove. Each method switches on kind and casts the delegate to
 * match.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class EntryIterator implements Iterator, KMappedMarker {
    public final byte kind;
    public final Iterator delegate;

    public EntryIterator(TrieMapBuilder map) {
        this.kind = 0;
        // Eight node iterators, each tied to this outer iterator, are handed to the trie iterator.
        TrieNodeIterator[] nodeIterators = new TrieNodeIterator[8];
        for (int i = 0; i < 8; i++) {
            nodeIterators[i] = new EntryNodeIterator(this);
        }
        this.delegate = new TrieEntryIterator(map, nodeIterators);
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                // The trie delegate exposes hasMore as a field, so it is read directly instead of
                // calling hasNext.
                return ((TrieEntryIterator) this.delegate).hasMore;
            default:
                return this.delegate.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                return (Map.Entry) ((TrieEntryIterator) this.delegate).next();
            default:
                return (EntryValue) this.delegate.next();
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                ((TrieEntryIterator) this.delegate).remove();
                return;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    /**
     * Any kind other than 0 takes the plain delegate path, and there remove throws
     * UnsupportedOperationException.
     */
    public EntryIterator(ReadOnlyEntries entries) {
        this.kind = 1;
        this.delegate = entries.items.iterator();
    }
}
