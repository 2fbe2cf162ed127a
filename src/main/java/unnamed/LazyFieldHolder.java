/*
 * Keeps a fixed config and two volatile cache slots whose writes become visible across threads.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class LazyFieldHolder {
    public final CacheConfig config;
    public volatile Job firstCache;
    public volatile CacheEntry secondCache;

    public LazyFieldHolder(CacheConfig Config) {
        this.config = Config;
    }
}
