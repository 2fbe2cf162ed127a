// Stand-in for the UI toolkit's MeasurePolicy under the name ColumnRule.
package unnamed;

public interface ColumnRule extends MeasureRule {
}
