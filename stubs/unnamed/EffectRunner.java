// Stand-in for the UI toolkit's effect dispatcher (AndroidUiDispatcher): effect coroutines run on the main thread.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public final class EffectRunner {
    /** Dispatches to the main Looper. */
    public static final CoroutineDispatcher MAIN = ExecutorsKt.from(EffectRunner::post);

    private EffectRunner() {
    }

    /** Runs task on the main thread, after what is already queued there (dropped when there is no main Looper). */
    public static void post(Runnable task) {
        Looper main = Looper.getMainLooper();
        if (main != null) {
            new Handler(main).post(task);
        }
    }
}
