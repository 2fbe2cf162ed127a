/*
 * A Runnable that closes one session, identified by number, through SessionManager.
 */
package unnamed;

/** Idle expiry found by a session call: locks the session it belongs to (and no newer one). */
public final class PendingIntentRunnable implements Runnable {
    public final int sessionId;

    public PendingIntentRunnable(int sessionId) {
        // The id is captured when the expiry is found, so a run that comes late acts on that
        // session rather than on whichever one is current.
        this.sessionId = sessionId;
    }

    @Override
    public void run() {
        SessionManager.INSTANCE.closeSession(null, sessionId);
    }
}
