// Stand-in for the UI toolkit's traversal key.
package unnamed;

public class TraversalKey {
}
