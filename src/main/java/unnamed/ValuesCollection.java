/*
 * A view of a CountedMap's values: size and contains delegate to the map, and iteration walks its
 * root storage.
 */
package unnamed;

import java.util.Iterator;

public final class ValuesCollection extends BaseCollection {
    public final CountedMap map;

    public ValuesCollection(CountedMap map) {
        this.map = map;
    }

    @Override
    public final int size() {
        return map.count;
    }

    @Override
    public final boolean contains(Object element) {
        return this.map.containsValue(element);
    }

    @Override
    public final Iterator iterator() {
        CountedMap map = this.map;
        Storage array = map.root;

        // Eight new buckets are created on every iterator() call, so separate iterators share no
        // bucket state.
        Bucket[] bucketArray = new Bucket[8];
        for (int i = 0; i < 8; i++) {
            bucketArray[i] = new BucketEntry((byte) 2);
        }

        return new ArrayIterator(array, bucketArray);
    }
}
