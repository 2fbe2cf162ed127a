// Stand-in for the UI toolkit's LazyLayoutBeyondBoundsInfo.
package unnamed;

public class LazyLayoutBeyondBoundsInfo {
    public LazyLayoutBeyondBoundsInfo() {
    }
}
