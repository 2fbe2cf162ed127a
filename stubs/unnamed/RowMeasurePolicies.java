// Stand-in for the UI toolkit's rowMeasurePolicy factory.
package unnamed;

public class RowMeasurePolicies {
    public static MeasurePolicy rowMeasurePolicy(HorizontalArrangement p0, VerticalAlignment p1, Composer p2, int p3) {
        return RowPolicy.of(RowPolicy.ROW);
    }
}
