// Stand-in for a missing name read two ways: kotlin.coroutines.CoroutineContext.Element (ManagedNode) and the UI toolkit's WindowInsets (ClampedDifference).
package unnamed;

public interface Element {
    /**
     * All four insets are 0 in this stub, unlike WindowInsets, which report the window's inset
     * sizes.
     */
    default int getTop(Density density) {
        return 0;
    }

    default int getBottom(Density density) {
        return 0;
    }

    default int getLeft(Density density, LayoutDirection layoutDirection) {
        return 0;
    }

    default int getRight(Density density, LayoutDirection layoutDirection) {
        return 0;
    }
}
