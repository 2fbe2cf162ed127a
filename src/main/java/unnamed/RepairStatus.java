/*
 * Holds one boolean fixed at construction, and no other state.
 */
package unnamed;

/** Whether the repair of the checked container has started (the dialog then shows what remains). */
public final class RepairStatus {
    public final boolean started;

    public RepairStatus(boolean started) {
        this.started = started;
    }
}
