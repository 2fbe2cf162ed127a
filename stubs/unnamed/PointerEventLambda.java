// Stand-in for the UI toolkit's per-pointer-event suspend lambda of text selection.
package unnamed;

import kotlin.coroutines.Continuation;

public class PointerEventLambda {
    public PointerEventLambda(SelectionDragObserver observer, Continuation continuation) {
    }
}
