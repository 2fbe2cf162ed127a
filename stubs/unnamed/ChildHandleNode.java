// Stand-in for kotlinx.coroutines.ChildHandleNode.
package unnamed;

public class ChildHandleNode {
}
