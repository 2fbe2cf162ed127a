// Stand-in for the UI toolkit's packed value class (IntSize/Offset) used as visibility threshold/state.
package unnamed;

public class Stack {
    public Stack(long p0) {
    }
}
