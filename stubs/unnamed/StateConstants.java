// Stand-in for the UI toolkit's emoji load-state constants.
package unnamed;

public final class StateConstants {
    public static final Object NOT_LOADED = new Object();

    private StateConstants() {
    }
}
