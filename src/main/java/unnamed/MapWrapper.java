/*
 * Modifier element whose create step passes its NodeData to a new MapNode.
 */
package unnamed;

public final class MapWrapper extends ModifierNodeElement {
    public final NodeData data;

    public MapWrapper(NodeData data) {
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality is by identity, so only the same instance compares equal, and hashing data
        // stays consistent with that.
        return other == this;
    }

    @Override
    public final ElementNode create() {
        return new MapNode(this.data);
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }
}
