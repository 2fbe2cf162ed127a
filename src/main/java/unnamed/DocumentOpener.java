/*
 * A static holder: the private constructor prevents instances, and the single executor is shared
 * by every caller.
 */
package unnamed;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs keyfile opens (DocumentOpenTask) one at a time on their own thread; a second open while one
 * runs is rejected (RejectedExecutionException), which the caller reports as busy.
 */
public final class DocumentOpener {
    /**
     * With core size 0, a maximum of 1 and a SynchronousQueue, a task runs only when the one
     * thread is free, and nothing waits in a queue. An idle thread ends after 10 seconds, and
     * threads are daemons, so they never keep the JVM alive.
     */
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 10L, TimeUnit.SECONDS,
            new SynchronousQueue<Runnable>(), runnable -> {
                Thread thread = new Thread(runnable, "valsara-keyfile");
                thread.setDaemon(true);
                return thread;
            });

    private DocumentOpener() {
    }
}
