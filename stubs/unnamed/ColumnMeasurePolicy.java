// Stand-in for the UI toolkit's MeasurePolicy under the name ColumnMeasurePolicy.
package unnamed;

public interface ColumnMeasurePolicy extends ColumnRule {
}
