// Stand-in for the UI toolkit's lazy layout disappearing-items node.
package unnamed;

public class DisappearingItemsNode extends Node {
    public ItemAnimator animator;

    public Node owner;
}
