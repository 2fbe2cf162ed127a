// Stand-in for the UI toolkit's Popup position observer lambda.
package unnamed;

public class PositionObserver {
    public PositionObserver(BottomSheetState p0, PositionResolver p1, byte p2) {
    }
}
