/*
 * Creates the threads for the app's executors. Each thread gets a base name picked by kind,
 * followed by a per-factory sequence number, and is marked as a daemon.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Daemon threads for the app's executors, named by kind: 1 document reads of the library, 3 worker
 * request timeouts, 4 worker client jobs.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public final byte kind;
    /**
     * Each factory instance keeps its own counter, so numbering restarts at 1 for every factory.
     */
    private final AtomicInteger count = new AtomicInteger();

    public NamedThreadFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // Kind 1 and kind 3 each get their own base name; every other kind, not only kind 4, gets
        // the third base name.
        String base = kind == 1 ? "valsara-document-read" : kind == 3 ? "valsara-worker-timeout" : "valsara-worker-io";
        // incrementAndGet makes the first thread's suffix 1 and keeps numbers unique across
        // concurrent calls.
        Thread thread = new Thread(runnable, base + "-" + count.incrementAndGet());
        // Daemon threads never keep the process alive on their own, so pending work on them does
        // not block shutdown.
        thread.setDaemon(true);
        return thread;
    }
}
