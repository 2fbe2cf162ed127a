// Stand-in for the UI toolkit's LayoutModifierNode as PainterModifier implements it.
package unnamed;

public interface MeasureNode {
    MeasureOutcome measure(LayoutScope scope, MeasurableChild measurable, long constraints);

    /**
     * The intrinsics give 0 here, while the toolkit's defaults work them out by measuring through
     * measure.
     */
    default int minIntrinsicWidth(IntrinsicScope scope, MeasurableChild measurable, int height) {
        return 0;
    }

    default int maxIntrinsicWidth(IntrinsicScope scope, MeasurableChild measurable, int height) {
        return 0;
    }

    default int minIntrinsicHeight(IntrinsicScope scope, MeasurableChild measurable, int width) {
        return 0;
    }

    default int maxIntrinsicHeight(IntrinsicScope scope, MeasurableChild measurable, int width) {
        return 0;
    }
}
