// Stand-in for the UI toolkit's MeasurePolicy (chain MeasurePolicy <- LayoutPolicy <- MeasureRule <- ColumnRule <- ColumnMeasurePolicy <- Elevation; RowPolicy implements all).
package unnamed;

public interface MeasurePolicy {
}
