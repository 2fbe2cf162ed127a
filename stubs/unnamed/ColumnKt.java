// Stand-in for the UI toolkit's columnMeasurePolicy (arrangement, horizontal alignment).
package unnamed;

public final class ColumnKt {
    private ColumnKt() {
    }

    public static RowPolicy columnMeasurePolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return RowPolicy.of(RowPolicy.COLUMN);
    }
}
