// Stand-in for the UI toolkit's placement lambda (kind byte).
package unnamed;

public class PlaceAction {
    public PlaceAction(LayoutBase placeable, byte kind) {
    }
}
