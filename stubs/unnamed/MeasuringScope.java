// Stand-in for the UI toolkit's MeasureScope as a layout modifier node receives it (layout, isLookingAhead).
package unnamed;

public interface MeasuringScope extends IntrinsicScope {
    default boolean isLookingAhead() {
        return false;
    }

    /**
     * Null here; the toolkit builds a MeasureResult.
     */
    default MeasuredResult layout(int width, int height, Object alignmentLines, Object placementBlock) {
        return null;
    }
}
