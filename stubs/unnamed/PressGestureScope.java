// Stand-in for the UI toolkit's PressGestureScope.
package unnamed;

public class PressGestureScope {
}
