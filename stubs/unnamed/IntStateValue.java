// Stand-in for the UI toolkit's MutableIntState.
package unnamed;

public interface IntStateValue {
    int getIntValue();
}
