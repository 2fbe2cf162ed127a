// Stand-in for the UI toolkit's tap gesture callbacks.
package unnamed;

public class GestureCallbacks {
}
