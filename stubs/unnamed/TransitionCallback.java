// Stand-in for the UI toolkit's transition callback.
package unnamed;

public class TransitionCallback {
}
