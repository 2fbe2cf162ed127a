// Stand-in for the UI toolkit's ScrollingLogic (direction and offset conversions, performScroll).
package unnamed;

public class ScrollLogic {
    public Object scrollScope;

    public long toOffset(float value) {
        return 0L;
    }

    public float reverseIfNeeded(float value) {
        // Never reversed, unlike ScrollingLogic.
        return value;
    }

    public float toFloat(long offset) {
        return 0.0F;
    }

    public long performScroll(Object scope, long offset, int source) {
        return 0L;
    }
}
