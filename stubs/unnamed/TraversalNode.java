// Stand-in for the UI toolkit's TraversableNode.
package unnamed;

public class TraversalNode {
    public boolean matchesTarget(TraversalTarget target) {
        return false;
    }

    public boolean matchesKey(TraversalKey key) {
        return false;
    }
}
