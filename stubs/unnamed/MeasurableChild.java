// Stand-in for the UI toolkit's Measurable under the name MeasurableChild (extends MeasurableItem, the same thing).
package unnamed;

public interface MeasurableChild extends MeasurableItem {
}
