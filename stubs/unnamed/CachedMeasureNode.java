// Stand-in for the UI toolkit's bring-into-view responder node (cached bounds resolution, viewport).
package unnamed;

public class CachedMeasureNode {
    public ViewportNode viewport = new ViewportNode();

    public static Rect2 resolveCachedMeasure(CachedMeasureNode node, NodeCoordinates coordinates, BoundsProvider bounds) {
        return null;
    }
}
