// Stand-in for the node created by MapWrapper.
package unnamed;

public class MapNode extends ElementNode {
    public MapNode(NodeData data) {
    }
}
