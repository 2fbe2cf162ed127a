// Stand-in for the UI toolkit's Measurable under the name Measurable (MeasurableItem carries the members).
package unnamed;

public interface Measurable extends MeasurableItem {
}
