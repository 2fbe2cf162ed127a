// Stand-in for the UI toolkit's InfiniteTransition entry.
package unnamed;

public class ExpandEntry {
}
