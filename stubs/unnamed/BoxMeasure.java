// Stand-in for the UI toolkit's box measure policy factory.
package unnamed;

public final class BoxMeasure {
    private BoxMeasure() {
    }

    public static MeasurePolicy measure(Object alignment, boolean propagateMinConstraints) {
        return RowPolicy.of(RowPolicy.BOX);
    }
}
