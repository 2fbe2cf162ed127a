// Stand-in for the UI toolkit's TraversableNode.
package unnamed;

public interface TraversableNode {
}
