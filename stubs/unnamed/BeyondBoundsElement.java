// Stand-in for the UI toolkit's lazy-list beyond-bounds modifier element.
package unnamed;

public final class BeyondBoundsElement implements UiModifier {
    public BeyondBoundsElement(LazyListStateRef listState, BeyondBoundsInfoHolder infoHolder, Orientation orientation) {
    }
}
