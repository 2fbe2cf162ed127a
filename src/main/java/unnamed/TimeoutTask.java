package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Expiry of one worker exchange (kind 3): if the exchange is still in flight (state 0), it is
 * marked timed out (state 2), the client is marked closed and the worker process is destroyed, so
 * the blocked read fails and the caller sees SocketTimeoutException.
 */
public final class TimeoutTask implements Runnable {
    public final AtomicInteger state;
    public final WorkerClient client;
    public final byte kind;

    public TimeoutTask(AtomicInteger state, WorkerClient client, byte kind) {
        this.state = state;
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (state.compareAndSet(0, 2)) {
            client.closed = true;
            client.destroy();
        }
    }
}
