// Stand-in for the UI toolkit's MeasurePolicy under the name LayoutPolicy.
package unnamed;

public interface LayoutPolicy extends MeasurePolicy {
}
