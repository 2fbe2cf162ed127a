// Stand-in for the UI toolkit's FocusTargetNode.
package unnamed;

public interface FocusNode {
}
