// Stand-in for the UI toolkit's detectDragGestures suspend lambda.
package unnamed;

import kotlin.coroutines.Continuation;

public class DragDetectionLambda {
    public DragDetectionLambda(Object orientationLock, Object onDragStart, Object onDragEnd, Object onDragCancel, Object onDrag,
            Continuation continuation) {
    }
}
