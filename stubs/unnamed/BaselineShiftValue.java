// Stand-in for the UI toolkit's BaselineShift.
package unnamed;

public class BaselineShiftValue {
    public BaselineShiftValue(float multiplier) {
    }

    public BaselineShiftValue() {
    }
}
