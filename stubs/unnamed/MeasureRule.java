// Stand-in for the UI toolkit's MeasurePolicy under the name MeasureRule.
package unnamed;

public interface MeasureRule extends LayoutPolicy {
}
