// Stand-in for the UI toolkit's frame loop.
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public class EventLoop {
    public Object runLoop(CoroutineScope scope, LoopInput input, Continuation continuation) {
        return null;
    }
}
