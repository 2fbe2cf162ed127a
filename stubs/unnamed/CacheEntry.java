// Stand-in for the UI toolkit's cache entry held by LazyFieldHolder.
package unnamed;

public class CacheEntry {
}
