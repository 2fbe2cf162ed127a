// Stand-in for the UI toolkit's MutableIntState (g = getIntValue).
package unnamed;

public interface IntValueState {
    int g();
}
