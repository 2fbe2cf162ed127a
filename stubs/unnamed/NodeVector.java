// Stand-in for the UI toolkit's MutableVector of modifier nodes.
package unnamed;

public final class NodeVector {
    public NodeVector(ModifierNodeLink[] items) {
    }

    public void add(ModifierNodeLink node) {
    }
}
