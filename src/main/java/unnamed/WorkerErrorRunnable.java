package unnamed;

/** A worker I/O failure: locks the session it happened in, showing message as the error. */
public final class WorkerErrorRunnable implements Runnable {
    public final String message;
    public final int sessionId;
    public final int kind;

    public WorkerErrorRunnable(String message, int sessionId, int kind) {
        this.message = message;
        this.sessionId = sessionId;
        this.kind = kind;
    }

    @Override
    public void run() {
        SessionManager.INSTANCE.closeSession(message, sessionId);
    }
}
