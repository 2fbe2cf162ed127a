/*
 * Contract for computing a popup position from anchor bounds, window size, layout direction and
 * popup size.
 */
package unnamed;

public interface PositionResolver {
    long resolve(IntBounds anchorBounds, long windowSize, LayoutDirection layoutDirection, long popupSize);
}
