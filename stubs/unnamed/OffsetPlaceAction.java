// Stand-in for the UI toolkit's placement lambda with offsets and a layer block.
package unnamed;

public class OffsetPlaceAction {
    public OffsetPlaceAction(LayoutBase placeable, long alignOffset, long slideOffset, LayerBlock layerBlock) {
    }
}
