// Stand-in for the UI toolkit's SemanticsModifierNode (obfuscated qe1).
package unnamed;

public interface qe1 {
    default boolean y0() {
        return false;
    }

    default void j0(af1 receiver) {
    }
}
