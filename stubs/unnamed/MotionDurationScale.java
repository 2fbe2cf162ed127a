// Stand-in for the UI toolkit's MotionDurationScale (Key: its coroutine context key).
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class MotionDurationScale {
    public static CoroutineContext.Key Key;

    private MotionDurationScale() {
    }
}
