// Stand-in for the UI toolkit's ScrollState (a = value, e = maxValue).
package unnamed;

public class ScrollState {
    public IntValueState a;
    public IntValueState e;

    public ScrollState() {
    }
}
