// Stand-in for the UI toolkit's LazyListState (layout info).
package unnamed;

public class LazyState {
    public LazyLayoutInfo layoutInfo = new LazyLayoutInfo();
}
