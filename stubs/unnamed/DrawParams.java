// Stand-in for the UI toolkit's DrawParams / draw context (size, transform with canvas).
package unnamed;

public class DrawParams {
    public DrawTransform transform;

    public DrawParams() {
    }

    /**
     * Always 0 here rather than the packed size of the area being drawn.
     */
    public long size() {
        return 0L;
    }
}
