/*
 * Set view of a CountedMap's keys. Size and membership are answered by the map, and iteration
 * walks it through a LinkedSetIterator that starts at source.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import kotlin.collections.AbstractSet;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class MapKeySet extends AbstractSet implements Set, Collection, KMappedMarker {
    public static final MapKeySet EMPTY;
    public final Object source;
    public final Object marker;
    public final CountedMap map;

    static {
        ChainEnd end = ChainEnd.INSTANCE;
        // The shared empty instance uses ChainEnd.INSTANCE for both source and marker, over
        // CountedMap.EMPTY.
        EMPTY = new MapKeySet(end, end, CountedMap.EMPTY);
    }

    public MapKeySet(Object source, Object marker, CountedMap map) {
        this.source = source;
        this.marker = marker;
        this.map = map;
    }

    @Override
    public final int getSize() {
        return this.map.size;
    }

    @Override
    public final boolean contains(Object element) {
        return this.map.containsKey(element);
    }

    @Override
    public final Iterator iterator() {
        return new LinkedSetIterator(this.source, this.map);
    }
}
