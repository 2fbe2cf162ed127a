// Stand-in for the UI toolkit's graphics layer block for enter/exit (kind byte).
package unnamed;

public class LayerBlock {
    public LayerBlock(Object first, Object second, Object third, byte kind) {
    }
}
