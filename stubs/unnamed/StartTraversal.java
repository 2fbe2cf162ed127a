// Stand-in for the UI toolkit's drag-start traversal callback.
package unnamed;

public class StartTraversal {
    public StartTraversal(EventHolder p0, DropTargetNode p1, kotlin.jvm.internal.Ref.BooleanRef p2) {
    }

    public TraversalAction visit(DropTargetNode p0) {
        return null;
    }
}
