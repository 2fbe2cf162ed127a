// Stand-in for the UI toolkit's Row/Column measure policy factories.
package unnamed;

public class MeasurePolicies {
    /**
     * Always a row policy, whatever the arrangement, unlike the toolkit.
     */
    public static MeasurePolicy forArrangement(Object p0, Object p1, Composer p2, int p3) {
        return RowPolicy.of(RowPolicy.ROW);
    }
}
