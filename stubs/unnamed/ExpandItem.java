// Stand-in for the UI toolkit's InfiniteTransition animation state.
package unnamed;

public class ExpandItem {
}
