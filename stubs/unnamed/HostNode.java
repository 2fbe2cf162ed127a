// Stand-in for the UI toolkit's host node whose scope tells whether it is attached.
package unnamed;

public class HostNode {
    public Node getScope() {
        return null;
    }
}
