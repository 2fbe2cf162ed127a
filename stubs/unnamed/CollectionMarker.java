// Stand-in for the UI toolkit's ImmutableCollection marker (kotlinx.collections.immutable-like).
package unnamed;

import java.util.Collection;

public interface CollectionMarker extends Collection {
}
