// Stand-in for the UI toolkit's MenuPosition.Vertical.
package unnamed;

public interface MenuVerticalPosition {
    int computeOffset(IntBounds anchorBounds, long windowSize, int menuHeight);
}
