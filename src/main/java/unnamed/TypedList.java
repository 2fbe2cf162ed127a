/*
 * Combines the List contract with CollectionMarker in one type.
 */
package unnamed;

import java.util.List;

public interface TypedList extends List, CollectionMarker {
}
