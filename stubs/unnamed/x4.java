// Stand-in for the UI toolkit's obfuscated constants holder x4 (P = MotionDurationScale key).
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class x4 {
    public static CoroutineContext.Key P;
    /** Alignment.Start (horizontal). */
    public static final Object q = new Object();

    private x4() {
    }
}
