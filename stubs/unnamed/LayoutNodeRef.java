// Stand-in for the UI toolkit's LayoutNode (its node chain, parent, invalidateLayout).
package unnamed;

public class LayoutNodeRef {
    public Chain nodes;

    public LayoutNodeRef parentNode() {
        return null;
    }

    public void invalidateLayout() {
    }

    /** The modifier node chain of a layout node. */
    public static class Chain {
        public ModifierNodeLink head;
        public ModifierNodeLink tail;
    }
}
