// Stand-in for the UI toolkit's Modifier.Node (base of ElementNode and the node classes).
package unnamed;

public class Node {
    public Node() {
    }

    public boolean attached;

    public boolean isAttached() {
        return attached;
    }

    public boolean isSticky() {
        return false;
    }

    public void attach() {
    }

    public void detach() {
    }

    public Node head;
    public Node child;
    public int kindMask;
    public int aggregateMask;
}
