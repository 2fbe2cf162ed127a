/*
 * Cancels a callback by asking the host's handler to remove that same Runnable instance.
 */
package unnamed;

public final class CancelableCallback implements CancelHandle {
    public final CallbackHost host;
    public final Runnable callback;

    public CancelableCallback(CallbackHost host, Runnable callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public final void cancel() {
        this.host.handler.removeCallbacks(this.callback);
    }
}
