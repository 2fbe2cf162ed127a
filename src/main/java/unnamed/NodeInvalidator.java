/*
 * Batches invalidation of a scope's nodes by posting a single invalidateNodes callback to the
 * owner's pending-callback list. The invalidated flag stops repeat calls from queuing again, and
 * the two NodeSets hold the nodes involved.
 */
package unnamed;

public final class NodeInvalidator {
  public final NodeScope scope;
  public final OwnerView owner;
  public final NodeSet nodes;
  public final NodeSet pendingNodes;
  public boolean invalidated;

  public NodeInvalidator(final NodeScope scope, final OwnerView owner) {
    this.scope = scope;
    this.owner = owner;
    final NodeSet empty = NodeSets.EMPTY;
    this.nodes = new NodeSet();
    this.pendingNodes = new NodeSet();
  }

  public final void invalidate() {
    // After the first call, later calls return at once without touching the owner's list.
    if (invalidated) return;
    // Queue a single invalidateNodes() callback on the owner.
    final MethodRef func = new MethodRef(0, this, NodeInvalidator.class, "invalidateNodes", "invalidateNodes()V", 0, (byte) 14);
    final CallbackList executor = owner.pendingCallbacks;
    // The callback is added only when indexOf finds no equal entry already in the list.
    if (executor.indexOf(func) < 0) {
      executor.add(func);
    }

    invalidated = true;
  }
}
