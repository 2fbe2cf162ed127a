// Stand-in for the UI toolkit's ScrollState (its value and maxValue states).
package unnamed;

public class ScrollState {
    public IntValueState value;
    public IntValueState maxValue;

    public ScrollState() {
    }
}
