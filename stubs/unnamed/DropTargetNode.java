// Stand-in for the UI toolkit's DragAndDropNode.
package unnamed;

public class DropTargetNode {
    public Object packedSize;

    public void onStarted() {
    }

    public void onMoved(EventHolder p0) {
    }

    public boolean onDropped() {
        // This stub always returns false and accepts no drop, while the toolkit's node returns its
        // drop target's own answer.
        return false;
    }

    public void onEntered() {
    }

    public void onExited() {
    }
}
