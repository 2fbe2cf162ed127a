/*
 * Runs on a watcher thread: it blocks until the worker process exits and then asks SessionManager
 * to close the session with the stored message and session id.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Body of the "valsara-watch" thread of an open session (kind 1): waits until the worker process
 * ends and then locks that session with the worker error. After a normal lock the session id has
 * moved on, so nothing more happens.
 */
public final class WorkerWatchTask implements Function0<Unit> {
    public final WorkerClient client;
    public final String message;
    public final int sessionId;
    public final int kind;

    public WorkerWatchTask(WorkerClient client, String message, int sessionId, int kind) {
        this.client = client;
        this.message = message;
        this.sessionId = sessionId;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        // Interrupts never end the wait; only the process exiting breaks out, so closeSession
        // always runs after exit.
        while (true) {
            try {
                client.process.waitFor();
                break;
            } catch (InterruptedException e) {
                // keep watching: the session owns the worker until it is closed
            }
        }
        SessionManager.INSTANCE.closeSession(message, sessionId);
        return Unit.INSTANCE;
    }
}
