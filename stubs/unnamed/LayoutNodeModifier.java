// Stand-in for the UI toolkit's LayoutModifierNode.
package unnamed;

public interface LayoutNodeModifier {
    MeasuredResult measure(MeasuringScope scope, MeasurableItem measurable, long constraints);

    /**
     * Gives 0 here, while Compose's default derives intrinsics by calling measure.
     */
    default int minIntrinsicWidth(IntrinsicScope scope, MeasurableItem measurable, int height) {
        return 0;
    }

    default int maxIntrinsicWidth(IntrinsicScope scope, MeasurableItem measurable, int height) {
        return 0;
    }

    default int minIntrinsicHeight(IntrinsicScope scope, MeasurableItem measurable, int width) {
        return 0;
    }

    default int maxIntrinsicHeight(IntrinsicScope scope, MeasurableItem measurable, int width) {
        return 0;
    }

    default void onReset() {
    }
}
