/*
 * Presents one class as two live views of a TrieMapBuilder. Kind 0 acts as the entry set, and any
 * other kind as the key set. Both report the map's count as size, clear the whole map, and refuse
 * add. contains, iterator and remove go through to the map, so removals here change the map.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntrySet extends AbstractSetBase {
	public final byte kind;
	public final TrieMapBuilder map;

	public MapEntrySet(TrieMapBuilder map, byte kind) {
		super();
		this.kind = kind;
		this.map = map;
	}

	@Override
	public final int size() {
		switch(this.kind) {
		case 0: {
			return this.map.count;
		}
		default: {
			return this.map.count;
		}
		}
	}

	@Override
	public final boolean add(Object element) {
		switch(this.kind) {
		case 0: {
			throw new UnsupportedOperationException();
		}
		default: {
			throw new UnsupportedOperationException();
		}
		}
	}

	@Override
	public final void clear() {
		switch(this.kind) {
		case 0: {
			this.map.clear();
			return;
		}
		default: {
			this.map.clear();
			return;
		}
		}
	}

	@Override
	public final boolean contains(Object value) {
		switch(this.kind) {
		case 0: {
			// Entries are matched against the map. There is a match when the stored value equals
			// the entry's value, or when the entry value is null and the key is present. This
			// keeps a key mapped to null apart from an absent key.
			if(value instanceof Map.Entry) {
				Object key = ((Map.Entry)value).getKey();
				Object current = this.map.get(key);
				if(current != null) {
					return current.equals(((Map.Entry)value).getValue());
				}
				if(((Map.Entry)value).getValue() == null && this.map.containsKey(((Map.Entry)value).getKey())) {
					return true;
				}
			}
			return false;
		}
		default: {
			return this.map.containsKey(value);
		}
		}
	}

	@Override
	public final Iterator iterator() {
		switch(this.kind) {
		case 0: {
			return new EntryIterator(this.map);
		}
		default: {
			// The key iterator receives an array of eight fresh BucketCursor objects, one for each
			// slot it is given.
			BucketEntry[] entries = new BucketEntry[8];
			for(int i = 0; i < 8; i++) {
				entries[i] = new BucketCursor((byte) 1);
			}
			return new KeyIterator(this.map, entries);
		}
		}
	}

	@Override
	public final boolean remove(Object value) {
		boolean removed = false;
		switch(this.kind) {
		case 0: {
			if(value instanceof Map.Entry) {
				Object key = ((Map.Entry)value).getKey();
				Object entryValue = ((Map.Entry)value).getValue();
				// Removes the key only if it is currently mapped to the entry's value, so a stale
				// entry leaves the map unchanged.
				removed = this.map.remove(key, entryValue);
			}
			return removed;
		}
		default: {
			// The containsKey check lets the return value report whether a key was actually
			// removed, including keys mapped to null.
			if(this.map.containsKey(value)) {
				this.map.remove(value);
				removed = true;
			}
			return removed;
		}
		}
	}
}
