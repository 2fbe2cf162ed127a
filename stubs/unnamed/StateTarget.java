// Stand-in for the UI toolkit's target of collected state values.
package unnamed;

public class StateTarget {
}
