// Stand-in for the UI toolkit's node helpers (default pointer icon).
package unnamed;

public final class NodeUtils {
    public static final PointerIcon DEFAULT_POINTER_ICON = new PointerIcon();

    private NodeUtils() {
    }

    /** Stand-in for kotlinx's recoverResult: the state is passed on as the result. */
    public static Object recoverResult(Object state) {
        // No failure is unwrapped, unlike kotlinx, which unwraps CompletedExceptionally.
        return state;
    }

    /** Stand-in for androidx ShortcutManagerCompat's context check: the context itself. */
    public static android.content.Context checkContext(android.content.Context context) {
        return context;
    }

    /** Stand-in for androidx ShortcutManagerCompat's shortcut-change listeners: none registered. */
    public static java.util.ArrayList getShortcuts(android.content.Context context) {
        return new java.util.ArrayList();
    }

    public static TextMeasureRequest defaultStyle;
    public static TextMeasureRequest contentStyle;

    public static void collect(Object nodes, Node node) {
    }

    public static Node pop(Object nodes) {
        return null;
    }
    /** Stand-in for the UI toolkit's Float.VectorConverter. */
    public static final Object floatConverter = new Object();

    /** UI toolkit: the layout node that holds a modifier node. */
    public static LayoutNodeRef requireLayoutNode(Object node) {
        // Always a fresh object, not the node's own.
        return new LayoutNodeRef();
    }

    /** UI toolkit: pops the last node of a vector, or null when there is none. */
    public static ModifierNodeLink popOrNull(NodeVector vector) {
        // Always null here; nothing is removed.
        return null;
    }

    /** UI toolkit: the Float two-way converter of animations. */
    public static final Object FLOAT_CONVERTER = floatConverter;

    public static Object autoSaver;
}
