/*
 * Runs one worker shutdown on the calling thread and reports how it ended. As a Callable it can be
 * wrapped in a FutureTask, such as the one StopRunnable runs.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Orderly stop of a worker (kind 1): close request, streams closed, exit awaited until the deadline
 * (System.nanoTime), or 3 s without one. True when the worker exited with 0.
 */
public final class StopCallable implements Callable<Boolean> {
    public final Long deadline;
    public final WorkerClient client;
    public final byte kind;

    public StopCallable(Long deadline, WorkerClient client, byte kind) {
        this.deadline = deadline;
        this.client = client;
        this.kind = kind;
    }

    @Override
    public Boolean call() throws Exception {
        // A null deadline selects closeAndWait; otherwise the absolute deadline is passed on as it
        // is.
        if (deadline == null) {
            WorkerClient.closeAndWait(client);
        } else {
            client.closeAndWaitUntil(deadline);
        }
        Process process = client.process;
        // isAlive is tested first because Process.exitValue throws IllegalThreadStateException
        // while the process is still running.
        return !process.isAlive() && process.exitValue() == 0;
    }
}
