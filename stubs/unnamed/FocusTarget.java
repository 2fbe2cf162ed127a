// Stand-in for the UI toolkit's FocusTargetNode (its node and beyond-bounds layout).
package unnamed;

public class FocusTarget {
    public ModifierNodeLink node;

    public BeyondBoundsLayoutRef beyondBoundsLayout() {
        return null;
    }

    /** The beyond-bounds layout of a lazy list. */
    public static class BeyondBoundsLayoutRef {
        public LazyListStateRef listState;
        public BeyondBoundsInfoHolder infoHolder;
        public boolean attached;

        /**
         * Every direction counts as forward in this stub, including the ones the toolkit treats as
         * backward in a normal layout.
         */
        public boolean isForward(int direction) {
            return true;
        }

        public boolean hasMoreContent(BeyondBoundsInterval interval, int direction) {
            return false;
        }
    }
}
