// Stand-in for the UI toolkit's drag-and-drop traversal callback.
package unnamed;

public class DropCallback {
    public DropCallback(EventHolder p0, byte p1) {
    }

    public TraversalAction visit(DropTargetNode p0) {
        return null;
    }
}
