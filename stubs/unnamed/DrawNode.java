// Stand-in for the UI toolkit's DrawModifierNode.
package unnamed;

public interface DrawNode {
    void draw(DrawingScope scope);

    default boolean usesClipping() {
        return false;
    }
}
