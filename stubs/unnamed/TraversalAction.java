// Stand-in for the UI toolkit's TraversableNode.TraversalAction.
package unnamed;

public enum TraversalAction {
    ContinueTraversal,
    SkipSubtreeAndContinueTraversal,
    CancelTraversal
}
