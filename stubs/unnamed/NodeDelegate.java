// Stand-in for the UI toolkit's DelegatableNode (indication).
package unnamed;

public class NodeDelegate {
}
