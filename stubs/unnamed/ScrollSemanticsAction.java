// Stand-in for the UI toolkit's merged semantics action lambda of a scrolling node (kind byte).
package unnamed;

public final class ScrollSemanticsAction {
    public ScrollSemanticsAction(Object owner, byte kind) {
    }
}
