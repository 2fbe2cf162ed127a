// Stand-in for the UI toolkit's scroll state holder (a = the state).
package unnamed;

public class di0 {
    public MutableState a;

    public di0() {
    }
}
