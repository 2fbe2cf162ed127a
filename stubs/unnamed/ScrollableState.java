// Stand-in for the UI toolkit's ScrollableState.
package unnamed;

public interface ScrollableState {
}
