// Stand-in for the UI toolkit's modifier-node traversal helpers.
package unnamed;

public class NodeTraversal {
    public static void traverseDescendants(DropTargetNode p0, Object p1) {
    }
}
