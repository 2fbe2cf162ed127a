// Stand-in for the UI toolkit's ComposeUiNode (COMPANION holds its constructor and setters).
package unnamed;

public final class UiNode {
    public static final Object COMPANION = new Object();

    private UiNode() {
    }
}
