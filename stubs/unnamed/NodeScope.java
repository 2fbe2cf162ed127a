// Stand-in for the UI toolkit's node scope an invalidator belongs to.
package unnamed;

public class NodeScope {
    public NodeScope() {
    }
}
