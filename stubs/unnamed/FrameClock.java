// Stand-in for the UI toolkit's MonotonicFrameClock.
package unnamed;

public class FrameClock {
    public FrameClock(int p0) {
    }
}
