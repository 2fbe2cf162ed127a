// Stand-in for the UI toolkit's empty scatter set holder.
package unnamed;

public final class NodeSets {
    public static final NodeSet EMPTY = new NodeSet();

    private NodeSets() {
    }
}
