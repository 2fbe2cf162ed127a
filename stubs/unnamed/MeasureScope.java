// Stand-in for the UI toolkit's MeasureScope.
package unnamed;

public class MeasureScope {
}
