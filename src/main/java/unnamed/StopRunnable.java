/*
 * Adapts a FutureTask to Runnable for a thread; the task's result or exception stays in the
 * FutureTask for get().
 */
package unnamed;

import java.util.concurrent.FutureTask;

/** Runs a worker stop task on its own thread (kind 5). */
public final class StopRunnable implements Runnable {
    public final FutureTask task;
    public final byte kind;

    public StopRunnable(FutureTask task, byte kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        task.run();
    }
}
