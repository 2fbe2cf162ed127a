// Stand-in for the UI toolkit's ComposeUiNode.Companion under the name NodeSetters.
package unnamed;

public final class NodeSetters {
    /**
     * All null here; the toolkit supplies working constructor and setter functions.
     */
    public static final NodeConstructor constructor = null;
    public static final NodeFactory factory = null;
    public static final NodeSetter setMeasurePolicy = null;
    public static final NodeSetter setPolicy = null;
    public static final NodeSetter setDensity = null;
    public static final NodeSetter setKey = null;
    public static final NodeSetter setKeyHash = null;
    public static final NodeSetter setCompositeKeyHash = null;
    public static final NodeSetter setLocalMap = null;
    public static final NodeSetter setLocals = null;
    public static final NodeSetter setModifier = null;
    public static final NodeInitializer reuseHandler = null;
    public static final NodeInitializer attach = null;

    private NodeSetters() {
    }
}
