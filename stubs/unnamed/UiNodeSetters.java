// Stand-in for the UI toolkit's ComposeUiNode.Companion (node constructor and property setters).
package unnamed;

public final class UiNodeSetters {
    /**
     * Every setter here is null, while the toolkit's companion supplies working functions.
     */
    public static final NodeFactory constructor = null;
    public static final NodeConstructor CONSTRUCTOR = null;
    public static final NodeSetter setMeasurePolicy = null;
    public static final NodeSetter SET_MEASURE_POLICY = null;
    public static final NodeSetter setLocalMap = null;
    public static final NodeSetter SET_LOCALS = null;
    public static final NodeSetter setKeyHash = null;
    public static final NodeSetter SET_COMPOSITE_KEY_HASH = null;
    public static final NodeInitializer applyKeyHash = null;
    public static final NodeSetter setModifier = null;
    public static final NodeSetter SET_MODIFIER = null;

    private UiNodeSetters() {
    }
}
