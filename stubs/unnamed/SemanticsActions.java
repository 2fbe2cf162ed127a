// Stand-in for the UI toolkit's SemanticsActions keys.
package unnamed;

public final class SemanticsActions {
    public static final SemanticsPropertyKey f = new SemanticsPropertyKey();
    public static final SemanticsPropertyKey GetScrollViewportLength = new SemanticsPropertyKey();

    private SemanticsActions() {
    }
}
