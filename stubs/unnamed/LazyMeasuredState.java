// Stand-in for the UI toolkit's lazy list state (layoutInfo().result).
package unnamed;

public class LazyMeasuredState {
    public LayoutInfo layoutInfo() {
        return new LayoutInfo();
    }

    /** The measure result of a lazy layout. */
    public static final class LayoutInfo {
        public Object result;
    }
}
