/*
 * Modifier element fixed to the shared default pointer icon with descendant override off; create
 * builds a node from that icon and update brings an existing node back to it.
 */
package unnamed;

public final class PointerHoverIconElement extends ModifierNodeElement {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Instances carry no fields, so any other instance of this class is treated as equal.
            if (other instanceof PointerHoverIconElement) {
                PointerIcon icon = NodeUtils.DEFAULT_POINTER_ICON;
                if (icon.equals(icon)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        return NodeUtils.DEFAULT_POINTER_ICON.hashCode() * 31 + Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        PointerIcon icon = NodeUtils.DEFAULT_POINTER_ICON;
        return "PointerHoverIconModifierElement(icon=" + icon + ", overrideDescendants=false)";
    }

    @Override
    public final Node create() {
        return new PointerHoverIconNode(NodeUtils.DEFAULT_POINTER_ICON, null);
    }

    @Override
    public final void update(Node node) {
        PointerHoverIconNode iconNode = (PointerHoverIconNode) node;
        PointerIcon icon = NodeUtils.DEFAULT_POINTER_ICON;
        // invalidateIcon runs only when the icon actually changed and the node overrides
        // descendants; otherwise just the field is updated.
        if (!StringUtils.areEqual(iconNode.icon, icon)) {
            iconNode.icon = icon;
            if (iconNode.overrideDescendants) {
                iconNode.invalidateIcon();
            }
        }
    }
}
