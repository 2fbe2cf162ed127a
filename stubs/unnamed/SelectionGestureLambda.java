// Stand-in for the UI toolkit's selection gesture suspend lambda.
package unnamed;

import kotlin.coroutines.Continuation;

public class SelectionGestureLambda {
    public SelectionGestureLambda(GestureScope scope, SelectionDragObserver observer, Continuation continuation) {
    }
}
