/*
 * A Node that is never sticky, whose attach and detach act on its owner's nodes collection and do
 * nothing while owner is null.
 */
package unnamed;

public final class AttachedNode extends Node {
    public NodeRegistration owner;

    @Override
    public final boolean isSticky() {
        return false;
    }

    public AttachedNode() {
    }

    @Override
    public final void attach() {
        // Removing before adding means repeated attach calls leave the node in the collection once
        // rather than adding it again each time.
        NodeRegistration registration = this.owner;
        if (registration != null) {
            registration.nodes.remove(this);
        }
        if (registration != null) {
            registration.nodes.add(this);
        }
        this.owner = registration;
    }

    @Override
    public final void detach() {
        NodeRegistration registration = this.owner;
        if (registration != null) {
            registration.nodes.remove(this);
        }
    }

}
