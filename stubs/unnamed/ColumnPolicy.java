// Stand-in for the UI toolkit's MeasurePolicy under the name ColumnPolicy.
package unnamed;

public interface ColumnPolicy extends Elevation {
}
