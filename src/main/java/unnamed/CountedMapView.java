/*
 * Presents a CountedMap as a read-only set backed by the live map: mode 0 treats elements as map
 * entries, any other mode as keys. Size is read from the map's count, membership is answered by
 * map lookups, and iteration hands the map's storage, with eight cursors built for the current
 * mode, to an ArrayIterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import kotlin.collections.AbstractSet;

/**
 * View of a {@link CountedMap}: mode 0 exposes its entries, mode 1 its keys.
 */
public final class CountedMapView extends AbstractSet {
    public final byte mode;
    public final CountedMap map;

    public CountedMapView(CountedMap map, byte mode) {
        super();
        this.mode = mode;
        this.map = map;
    }

    /**
     * Both modes return the same count, since the map has one key per entry.
     */
    @Override
    public final int getSize() {
        byte mode = this.mode;
        CountedMap map = this.map;
        switch (mode) {
            case 0:
                return map.count;
            default:
                return map.count;
        }
    }

    @Override
    public final boolean contains(Object element) {
        byte mode = this.mode;
        CountedMap map = this.map;
        switch (mode) {
            case 0:
                // An entry matches only if the map holds its key with an equal value. For example,
                // entry (k, null) matches only when k is present and mapped to null, because a
                // null from get cannot by itself tell an absent key from a null value.
                if (element instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) element;
                    Object value = map.get(entry.getKey());
                    if (value != null) {
                        return value.equals(entry.getValue());
                    }
                    if (entry.getValue() == null && map.containsKey(entry.getKey())) {
                        return true;
                    }
                }
                return false;
            default:
                // Key mode hands the element straight to the map's own key lookup.
                return map.containsKey(element);
        }
    }

    @Override
    public final Iterator iterator() {
        byte mode = this.mode;
        CountedMap map = this.map;
        int i = 0;
        switch (mode) {
            case 0:
                {
                    Storage storage = map.storage;
                    // The cursors take the view's mode as a byte (0 for entries, 1 for keys) and
                    // are passed with the storage to the iterator.
                    Bucket[] buckets = new Bucket[8];
                    for (int j = 0; j < 8; j++) {
                        buckets[j] = new BucketCursor((byte) 0);
                    }
                    return new ArrayIterator(storage, buckets);
                }
            default:
                {
                    Storage storage = map.storage;
                    Bucket[] buckets = new Bucket[8];
                    for (; i < 8; i++) {
                        buckets[i] = new BucketCursor((byte) 1);
                    }
                    return new ArrayIterator(storage, buckets);
                }
        }
    }
}
