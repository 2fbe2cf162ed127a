// Stand-in for the UI toolkit's LazyLayoutBeyondBoundsState.
package unnamed;

public class LazyLayoutBeyondBoundsState {
    public LazyLayoutBeyondBoundsState() {
    }
}
