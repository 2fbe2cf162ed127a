// Stand-in for the UI toolkit's traversable node target.
package unnamed;

public class TraversalTarget {
}
