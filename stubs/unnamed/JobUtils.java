// Stand-in for kotlinx.coroutines.JobKt (the job of a context).
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class JobUtils {
    private JobUtils() {
    }

    public static ConfigFile jobOf(CoroutineContext context) {
        return null;
    }
}
