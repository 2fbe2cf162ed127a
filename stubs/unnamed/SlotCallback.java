// Stand-in for the UI toolkit's subcompose slot callback lambdas (kind byte).
package unnamed;

public class SlotCallback {
    public SlotCallback(Object owner, byte kind) {
    }
}
