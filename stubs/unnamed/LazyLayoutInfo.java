// Stand-in for the UI toolkit's lazy layout info (visible range state).
package unnamed;

public class LazyLayoutInfo {
    public Object visibleRange;
}
