// Stand-in for the UI toolkit's owner of a modifier node.
package unnamed;

public class NodeOwner {
    public Node node;
}
