// Stand-in for the UI toolkit's BaselineShift (saver).
package unnamed;

public class BaselineShiftSpec {
}
