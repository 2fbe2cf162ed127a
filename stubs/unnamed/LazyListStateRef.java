// Stand-in for the UI toolkit's lazy list state holder (state: layout info, scroll position).
package unnamed;

public class LazyListStateRef {
    public State state;

    /** The list's state. */
    public static class State {
        public ScrollPosition scrollPosition;

        /**
         * Gives an empty layout here, while LazyListState reports the last measured one.
         */
        public LayoutInfo currentLayoutInfo() {
            return new LayoutInfo();
        }
    }

    /** The first visible item. */
    public static class ScrollPosition {
        public Object indexState;
    }

    /** The list's layout info. */
    public static class LayoutInfo {
        public int totalItemsCount;
        public java.util.List visibleItems = java.util.Collections.emptyList();
        public Orientation orientation;
        public int itemSpacing;

        public long viewportSize() {
            return 0L;
        }
    }
}
