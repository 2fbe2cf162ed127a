// Stand-in for the UI toolkit's ComposeUiNode.Companion instance under the name UiNodeDefaults.
package unnamed;

public final class UiNodeDefaults {
    public static final UiNodeDefaults INSTANCE = new UiNodeDefaults();

    private UiNodeDefaults() {
    }
}
