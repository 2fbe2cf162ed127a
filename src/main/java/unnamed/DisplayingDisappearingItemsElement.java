package unnamed;

/**
 * Two elements are equal only when they hold the same animator instance, so update runs only when
 * the animator object changes.
 */
final class DisplayingDisappearingItemsElement extends ModifierNodeElement {
    public final ItemAnimator animator;

    public DisplayingDisappearingItemsElement(ItemAnimator animator) {
        this.animator = animator;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DisplayingDisappearingItemsElement)) return false;
        DisplayingDisappearingItemsElement displayingDisappearingItemsElement = (DisplayingDisappearingItemsElement) o;
        return this.animator == displayingDisappearingItemsElement.animator;
    }

    @Override
    public final Node create() {
        DisappearingItemsNode disappearingItemsNode = new DisappearingItemsNode();
        disappearingItemsNode.animator = this.animator;
        return disappearingItemsNode;
    }

    @Override
    public final void update(Node node) {
        DisappearingItemsNode itemsNode = (DisappearingItemsNode) node;
        ItemAnimator current = itemsNode.animator;
        ItemAnimator animator = this.animator;
        // The swap happens only while the node's owner is attached; otherwise the node keeps its
        // old animator. The old animator is reset and its listener cleared before the new one is
        // stored with this node as its listener.
        if (!ObjectsUtil.equals(current, animator) && itemsNode.owner.attached) {
            ItemAnimator itemAnimator = itemsNode.animator;
            itemAnimator.reset();
            itemAnimator.listener = null;
            animator.listener = itemsNode;
            itemsNode.animator = animator;
        }
    }

    @Override
    public final int hashCode() {
        return this.animator.hashCode();
    }

    @Override
    public final String toString() {
        return "DisplayingDisappearingItemsElement(animator=" + this.animator + ")";
    }
}
