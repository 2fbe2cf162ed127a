// Stand-in for the UI toolkit's offset along an orientation.
package unnamed;

public final class OrientedOffset {
    public final Orientation orientation;
    public final float offset;

    public OrientedOffset(Orientation orientation, float offset) {
        this.orientation = orientation;
        this.offset = offset;
    }
}
