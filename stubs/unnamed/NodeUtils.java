// Stand-in for the UI toolkit's node helpers (default pointer icon).
package unnamed;

public final class NodeUtils {
    public static final PointerIcon DEFAULT_POINTER_ICON = new PointerIcon();

    private NodeUtils() {
    }

    /** Stand-in for kotlinx's recoverResult: the state is passed on as the result. */
    public static Object recoverResult(Object state) {
        return state;
    }
}
