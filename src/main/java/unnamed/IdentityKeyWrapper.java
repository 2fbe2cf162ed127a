/*
 * Wraps a NodeOwner as a key equal only to itself, with its hash taken from the owner's current
 * node.
 */
package unnamed;

public final class IdentityKeyWrapper extends KeyBase {
    public final NodeOwner source;

    public IdentityKeyWrapper(NodeOwner source) {
        this.source = source;
    }

    @Override
    public final boolean equals(Object other) {
        return (other == this);
    }

    @Override
    public final Node getKey() {
        return source.node;
    }

    @Override
    public final void bindKey(Node owner) {
        TraversableNode self = (TraversableNode) owner;
    }

    @Override
    public final int hashCode() {
        return source.node.hashCode();
    }
}
