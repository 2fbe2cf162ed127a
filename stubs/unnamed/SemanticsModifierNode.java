// Stand-in for the UI toolkit's SemanticsModifierNode.
package unnamed;

public interface SemanticsModifierNode {
    default boolean y0() {
        return false;
    }

    default void applySemantics(SemanticsPropertyReceiver receiver) {
    }
}
