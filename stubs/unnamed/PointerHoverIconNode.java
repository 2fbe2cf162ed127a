// Stand-in for the UI toolkit's PointerHoverIconModifierNode.
package unnamed;

public class PointerHoverIconNode extends Node {
    public PointerIcon icon;
    public boolean overrideDescendants;

    /**
     * The override argument is dropped here, while the toolkit node keeps it.
     */
    public PointerHoverIconNode(PointerIcon icon, Object overrideDescendants) {
        this.icon = icon;
    }

    public void invalidateIcon() {
    }
}
