// Stand-in for the UI toolkit's one-axis VelocityTracker.
package unnamed;

public class AxisVelocityTracker {
    /**
     * Ignored here; the toolkit tracker records the sample.
     */
    public void addDataPoint(float value, long timeMillis) {
    }
}
