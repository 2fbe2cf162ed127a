// Stand-in for the UI toolkit's columnMeasurePolicy under the name ColumnLayouts.policy.
package unnamed;

public final class ColumnLayouts {
    private ColumnLayouts() {
    }

    public static RowPolicy policy(Object arrangement, Object alignment, Composer composer, int changed) {
        // Ignores arrangement and alignment, unlike the toolkit.
        return RowPolicy.of(RowPolicy.COLUMN);
    }
}
