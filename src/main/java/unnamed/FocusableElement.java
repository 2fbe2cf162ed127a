/*
 * A modifier element that creates a SourceNode for an EventSource. On later passes it pushes the
 * new source into the existing node instead of creating another.
 */
package unnamed;

/**
 * Equality and hash depend only on element, and a null element hashes to 0.
 */
final class FocusableElement extends ModifierNodeElement {
    public final EventSource element;

    public FocusableElement(EventSource element) {
        this.element = element;
    }

    @Override
    public final ElementNode create() {
        // The node is built with this element's source; the other two arguments are fixed for
        // every node made here.
        return new SourceNode(this.element, 1, null);
    }

    /**
     * node must be a SourceNode, as made by create. It is updated in place rather than replaced.
     */
    @Override
    public final void update(ElementNode node) {
        ((SourceNode)node).updateSource(this.element);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FocusableElement)) {
            return false;
        }
        EventSource element = ((FocusableElement)other).element;
        // ObjectsUtil.equal decides element equality, so two elements with equal sources count as
        // the same.
        if (!ObjectsUtil.equal(this.element, element)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        EventSource element = this.element;
        return element != null ? element.hashCode() : 0;
    }
}
