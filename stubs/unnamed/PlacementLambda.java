// Stand-in for the UI toolkit's placement lambda (kind byte).
package unnamed;

public class PlacementLambda {
    public PlacementLambda(LayoutBase placeable, byte kind) {
    }
}
