// Stand-in for the UI toolkit's spline segment.
package unnamed;

public class SplineSegment {
    public float startTime;

    public float endTime;

    public boolean linear;

    public float linearX;

    public float linearY;

    /**
     * Does nothing; xValue and yValue always return 0.
     */
    public void evaluate(float p0) {
    }

    public float xValue() {
        return 0f;
    }

    public float yValue() {
        return 0f;
    }

    public float scale;

    public float startX;

    public float endX;

    public float startY;

    public float endY;

    public float slopeX;

    public float coefX;

    public float slopeY;

    public float coefY;
}
