// Stand-in for the UI toolkit's Stroke (width, miter, cap, join, defaults).
package unnamed;

public final class StrokeSpec {
    public final float width;

    public StrokeSpec(float width, float miter, int cap, int join, int defaults) {
        // Only width is kept.
        this.width = width;
    }
}
