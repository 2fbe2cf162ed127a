// Stand-in for the UI toolkit's config read by LazyFieldHolder.
package unnamed;

public class CacheConfig {
}
