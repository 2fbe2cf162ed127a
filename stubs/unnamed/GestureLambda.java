// Stand-in for the UI toolkit's tap gesture coroutine body.
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public class GestureLambda {
    public GestureLambda(CoroutineScope scope, GestureCallbacks callbacks, GestureConfig config, PressGestureScope pressScope, Continuation continuation) {
    }
    public Object target;
    public Object callback;
    public Object config;
    public InputEvent event;
    public long position;

    public GestureLambda(Object target, Object callback, Object config, Continuation continuation) {
    }

    /**
     * Runs nothing; real bodies return Unit or COROUTINE_SUSPENDED.
     */
    public Object invokeSuspend(Object result) {
        return null;
    }
}
