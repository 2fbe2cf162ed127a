/*
 * Android drag listener that wraps each DragEvent in an EventHolder and forwards it to a root
 * DropTargetNode and its descendants, and keeps a set of targets notified at drag start and
 * cleared at drag end. Action codes follow DragEvent: 1 started, 2 location, 3 drop, 4 ended, 5
 * entered, 6 exited.
 */
package unnamed;

import android.view.DragEvent;
import android.view.View;
import kotlin.jvm.internal.Ref;

public final class DragHandler implements View.OnDragListener, DropManager {
    public final DropTargetNode dragState;
    public final TargetSet dropTargets;
    public final DropModifier callbacks;

    public DragHandler() {
        DropTargetNode next = new DropTargetNode();
        next.packedSize = 0L;
        this.dragState = next;
        this.dropTargets = new TargetSet();
        this.callbacks = new DropModifier(this);
    }

    @Override
    public final boolean onDrag(View view, DragEvent event) {
        EventHolder localEvent = new EventHolder(event, (byte) 8);
        int action = event.getAction();
        DropTargetNode dragEvent = this.dragState;
        TargetSet targetInfo = this.dropTargets;
        switch (action) {
            case 1: {
                // Passed to StartTraversal and read afterwards as the return value; for action 1,
                // Android uses it to decide whether this view receives the rest of the drag.
                Ref.BooleanRef wantsDrop = new Ref.BooleanRef();
                StartTraversal onStarted = new StartTraversal(localEvent, dragEvent, wantsDrop);
                // Descendants are visited only if the root itself asks to continue.
                if (onStarted.visit(dragEvent) == TraversalAction.ContinueTraversal) {
                    NodeTraversal.traverseDescendants(dragEvent, onStarted);
                }
                boolean result = wantsDrop.element;
                TargetIterator iterator = new TargetIterator(targetInfo);
                while (iterator.hasNext()) {
                    DropTargetNode target = (DropTargetNode) iterator.next();
                    target.onStarted();
                }
                return result;
            }
            case 2: {
                dragEvent.onMoved(localEvent);
                return false;
            }
            case 3: {
                return dragEvent.onDropped();
            }
            case 4: {
                DropCallback callback = new DropCallback(localEvent, (byte) 9);
                if (callback.visit(dragEvent) == TraversalAction.ContinueTraversal) {
                    NodeTraversal.traverseDescendants(dragEvent, callback);
                }
                // Clearing after the ended traversal leaves the set empty for the next drag.
                targetInfo.clear();
                return false;
            }
            case 5: {
                dragEvent.onEntered();
                return false;
            }
            case 6: {
                dragEvent.onExited();
                return false;
            }
        }
        // Any other action is ignored and reports false.
        return false;
    }
}
