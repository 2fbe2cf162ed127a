// Stand-in for the UI toolkit's ComposeUiNode (Companion: its companion object).
package unnamed;

public final class ComposeUiNode {
    public static final Object Companion = new Object();

    private ComposeUiNode() {
    }
}
