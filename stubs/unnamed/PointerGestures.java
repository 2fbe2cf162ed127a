// Stand-in for the UI toolkit's pointer gesture entry points (awaitEachGesture / detectDragGestures).
package unnamed;

import kotlin.coroutines.Continuation;

public final class PointerGestures {
    private PointerGestures() {
    }

    public static Object handleGestures(GestureScope scope, Object handler, Continuation continuation) {
        return null;
    }
}
