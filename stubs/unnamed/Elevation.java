// Stand-in for the UI toolkit's MeasurePolicy under the name Elevation (a column policy).
package unnamed;

public interface Elevation extends ColumnMeasurePolicy {
}
