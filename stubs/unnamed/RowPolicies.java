// Stand-in for the UI toolkit's rowMeasurePolicy (horizontal arrangement, vertical alignment).
package unnamed;

public final class RowPolicies {
    private RowPolicies() {
    }

    public static RowPolicy create(Object arrangement, Object alignment, Composer composer, int changed) {
        return RowPolicy.of(RowPolicy.ROW);
    }
}
