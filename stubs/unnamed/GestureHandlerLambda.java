// Stand-in for the UI toolkit's gesture handler coroutine body.
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public class GestureHandlerLambda {
    public GestureHandlerLambda(CoroutineScope scope, GestureTargetWrapper target, ComposableFunction3 block, GestureOptions options, Continuation continuation) {
    }
}
