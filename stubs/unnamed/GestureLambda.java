// Stand-in for the UI toolkit's tap gesture coroutine body.
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public class GestureLambda {
    public GestureLambda(CoroutineScope scope, GestureCallbacks callbacks, GestureConfig config, PressGestureScope pressScope, Continuation continuation) {
    }
}
