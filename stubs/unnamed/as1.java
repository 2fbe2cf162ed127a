// Stand-in for the UI toolkit's Measurable/MeasureScope.
package unnamed;

public class as1 {
}
