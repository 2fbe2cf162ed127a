package unnamed;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Threads for waiting on and cleaning up native worker processes. */
public final class WorkerExecutors {
    public static final ThreadPoolExecutor pool = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L,
            TimeUnit.SECONDS, new SynchronousQueue<>(), runnable -> {
                Thread thread = new Thread(runnable, "valsara-worker");
                thread.setDaemon(true);
                return thread;
            });

    private WorkerExecutors() {
    }
}
