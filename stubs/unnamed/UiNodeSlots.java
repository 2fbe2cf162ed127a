// Stand-in for the UI toolkit's ComposeUiNode.Companion under the name UiNodeSlots.
package unnamed;

public final class UiNodeSlots {
    /**
     * All null here; the toolkit's are functions.
     */
    public static final NodeConstructor create = null;
    public static final NodeSetter setPolicy = null;
    public static final NodeSetter setLocals = null;
    public static final NodeSetter setKeyHash = null;
    public static final NodeInitializer applyKeyHash = null;
    public static final NodeSetter setModifier = null;

    private UiNodeSlots() {
    }
}
