// Stand-in for AndroidX emoji2's FontRequest metadata loader (lock, executor, load).
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public class FontLoader {
    public final Object lock = new Object();
    public ThreadPoolExecutor executor;

    /**
     * Never calls callback here, unlike the emoji2 loader, which reports either a loaded
     * repository or a failure.
     */
    public void load(LoadCallback callback) {
    }
}
