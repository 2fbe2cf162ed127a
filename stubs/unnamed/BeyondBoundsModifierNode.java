// Stand-in for the UI toolkit's beyond-bounds modifier node (EMPTY_SCOPE).
package unnamed;

public final class BeyondBoundsModifierNode {
    public static final Object EMPTY_SCOPE = new Object();

    private BeyondBoundsModifierNode() {
    }
}
