// Stand-in for the data held by a MapWrapper node.
package unnamed;

public class NodeData {
    public NodeData() {
    }
}
