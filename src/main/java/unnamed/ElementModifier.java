/*
 * Modifier element that creates an ElementNode holding one Element. On update it pushes a
 * different Element into the existing node and invalidates it.
 */
package unnamed;

final class ElementModifier extends ModifierNodeElement {

    public final Element element;

    public ElementModifier(Element element) {
        this.element = element;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ElementModifier)) {
            return false;
        }
        return ObjectsUtil.areEqual(((ElementModifier) obj).element, this.element);
    }

    @Override
    public final Node create() {
        ElementNode node = new ElementNode();
        node.element = this.element;
        return node;
    }

    @Override
    public final void update(Node node) {
        ElementNode elementNode = (ElementNode) node;
        Element element = elementNode.element;
        Element element2 = this.element;
        // Invalidation happens only when areEqual reports a difference, so an equal element costs
        // no extra work.
        if (!ObjectsUtil.areEqual(element2, element)) {
            elementNode.element = element2;
            elementNode.invalidate();
        }
    }

    /**
     * The hash comes from element alone, which matches equals. This call requires element to be
     * non-null.
     */
    @Override
    public final int hashCode() {
        return this.element.hashCode();
    }
}
