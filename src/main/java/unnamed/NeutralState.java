/*
 * A stateless, single-instance marker event.
 */
package unnamed;

/** The main screen's event that shows the library's settings (the storage menu's page). */
public final class NeutralState {
    public static final NeutralState INSTANCE = new NeutralState();

    /**
     * The constructor is private, so INSTANCE is the only value, and comparing by identity is
     * enough.
     */
    private NeutralState() {
    }
}
