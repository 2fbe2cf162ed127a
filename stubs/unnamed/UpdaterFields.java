// Stand-in for the UI toolkit's ComposeUiNode.Companion under the name UpdaterFields.
package unnamed;

public final class UpdaterFields {
    /**
     * All null here; the toolkit's are functions.
     */
    public static final Block nodeConstructor = null;
    public static final NodeSetter setMeasurePolicy = null;
    public static final NodeSetter setLocals = null;
    public static final NodeSetter setKeyHash = null;
    public static final NodeInitializer onInit = null;
    public static final NodeSetter setModifier = null;

    private UpdaterFields() {
    }
}
