// Stand-in for the UI toolkit's MeasureScope under the name LayoutScope (extends MeasuringScope, the same thing).
package unnamed;

public interface LayoutScope extends MeasuringScope {
}
